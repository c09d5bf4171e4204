/*
 * Returns the chosen cover to the calling activity. If the cover has no URL or no loaded bitmap,
 * an error dialog shows instead. Otherwise the bitmap is saved when copyImages is set, then
 * encoded as PNG and sent back in the result intent under the "Image" key before SelectAmazonCover
 * closes.
 */
package emme.audiotags;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dexafree.materialList.controller.OnButtonPressListener;

import emme.audiotags.amazon.ItemInfo;

import java.io.ByteArrayOutputStream;

class CoverSelectButtonListener implements OnButtonPressListener {
    final SelectAmazonCover coverActivity;
    private final ItemInfo coverItem;

    CoverSelectButtonListener(final SelectAmazonCover coverActivity, final ItemInfo coverItem) {
        this.coverActivity = coverActivity;
        this.coverItem = coverItem;
    }

    @Override
    public void onButtonPressedListener(final TextView v) {
        // Only AmazonCoverImageListener sets the cover bitmap, after a successful load, so a
        // failed or unfinished load ends up in this branch.
        if ((coverItem.getImageUrl()) == null || coverItem.getCover() == null) {
            new MaterialDialog.Builder(coverActivity).title(R.string.savetag_networkError).content(R.string.savetag_networkError2).positiveText(R.string.ok).callback(new DismissDialogCallback(this)).show();
        } else {
            if (coverActivity.copyImages) {
                coverActivity.saveBitmap(coverItem.getCover());
            }

            final Bitmap bitmap = coverItem.getCover();
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect. The whole encoded image
            // travels in the Intent extras, so a large cover makes a large result.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            final byte[] bytearray = stream.toByteArray();
            // Update Data to sent back
            final Bundle data = new Bundle();
            data.putByteArray("Image", bytearray);
            final Intent intent = new Intent();
            intent.putExtras(data);
            coverActivity.setResult(Activity.RESULT_OK, intent);
            coverActivity.finish();
        }

    }
}
