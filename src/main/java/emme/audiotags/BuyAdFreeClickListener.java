/*
 * Ends any pending async billing operation on the fragment's helper, then has the settings
 * fragment start the ad-free purchase; returning true consumes the click.
 */
package emme.audiotags;

import android.preference.Preference;

class BuyAdFreeClickListener implements Preference.OnPreferenceClickListener{

    final SettingsFragment settings;

    BuyAdFreeClickListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (settings.mHelper != null) {
            settings.mHelper.endAsyncOperation();
        }
        settings.purchaseAdFree();
        return true;
    }


}
