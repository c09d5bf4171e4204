package emme.audiotags;

import android.util.Log;

import emme.audiotags.billing.BillingResult;
import emme.audiotags.billing.SetupFinishedListener;

class BillingSetupListener implements SetupFinishedListener {

    final SettingsFragment settings;

    BillingSetupListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            settings.billingAvailable = false;
            Log.d("emme.audiotags.prefs", "In-app Billing setup failed: " + result);
        } else {
            // Hooray, IAB is fully set up. Now, let's get an inventory of stuff we own.
            settings.billingAvailable = true;
            settings.queryPurchases();
            Log.d("emme.audiotags.prefs", "In-app Billing is set up OK");
        }
    }
}
