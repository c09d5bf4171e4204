/*
 * Cancel button on the cover chooser: it returns RESULT_CANCELED with no data to the calling
 * activity and closes SelectAmazonCover.
 */
package emme.audiotags;

import android.app.Activity;
import android.widget.TextView;

import com.dexafree.materialList.controller.OnButtonPressListener;

class CancelButtonListener implements OnButtonPressListener {
    final SelectAmazonCover coverActivity;

    CancelButtonListener(final SelectAmazonCover coverActivity) {
        this.coverActivity = coverActivity;
    }

    @Override
    public void onButtonPressedListener(TextView v) {
        coverActivity.setResult(Activity.RESULT_CANCELED);
        coverActivity.finish();
    }
}
