/*
 * Ends any pending async billing operation if the helper exists, then has the settings fragment
 * start the beer purchase; true consumes the click.
 */
package emme.audiotags;

import android.preference.Preference;

class BuyBeerClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settings;

    BuyBeerClickListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if(settings.mHelper != null) {settings.mHelper.endAsyncOperation();}

        settings.purchaseBeer();

        return true;
    }


}
