/*
 * Waits for billing setup in ChooseSong. Once setup succeeds it starts the asynchronous inventory
 * query with themeHelper as its listener; a failed setup is only logged and no query runs.
 */
package emme.audiotags;

import android.util.Log;

import emme.audiotags.billing.BillingResult;
import emme.audiotags.billing.SetupFinishedListener;

class BillingSetupListener2 implements SetupFinishedListener {
    final ChooseSong songActivity;

    BillingSetupListener2(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            Log.e("ChooseSong", "Setup failed");
        } else {
            songActivity.licenseChecker.queryInventoryAsync(songActivity.themeHelper);
        }
    }
}
