/*
 * Ends any pending async billing operation if the helper exists, then has the settings fragment
 * start the theme purchase; true consumes the click.
 */
package emme.audiotags;

import android.preference.Preference;

class BuyThemeClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settings;

    BuyThemeClickListener(SettingsFragment settings) {
        this.settings = settings;
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        if(settings.mHelper != null) {settings.mHelper.endAsyncOperation();}
        settings.purchaseTheme();
        return true;
    }


}
