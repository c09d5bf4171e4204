/*
 * Handles the result of a purchase flow started from SettingsFragment and branches on the SKU. The
 * theme option unlocks the color preferences and offers a restart. Ad-free offers a restart
 * through AdFreeRestartCallback. The beer is consumed at once and a thanks toast is shown.
 */
package emme.audiotags;

import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import emme.audiotags.billing.BillingResult;
import emme.audiotags.billing.Purchase;
import emme.audiotags.billing.PurchaseFinishedListener;

/**
 * Listens for successful purchase with IAB. Enable restricted Preferences and saves them to
 * SharedPreferences. Provides restart options. @see {@link SettingsFragment}
 */

class PurchaseListener implements PurchaseFinishedListener {

    final SettingsFragment settingsFragment;

    PurchaseListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase info) {
        Log.i("emme.audiotags.prefs", "onIabPurchaseFinished");
        if (result.isFailure()) {
            // Only a failure with response 7 gives feedback, the already-owned toast; any other
            // failure is silent.
            if (result.getResponse() == 7) {
                Log.i("emme.audiotags.prefs", "Already purchased");
                Toast.makeText(settingsFragment.getActivity(),
                        settingsFragment.getResources().getString(R.string.preferences_alreadyowned),
                        Toast.LENGTH_SHORT).show();

            }
        } else if (info.getSku().equals("emme.audiotags.themeoption")) {
            // The theme and ad-free branches act only when the purchase's developer payload equals
            // the fixed string for that SKU. With any other payload, this listener ignores the
            // purchase.
            if (info.getDeveloperPayload().equals("This1t3mIS0wn3d")) {

                // enable preferences
                settingsFragment.editFabPreference.setEnabled(true);
                settingsFragment.editThemePreference.setEnabled(true);
                settingsFragment.editThemePreference.setTitle(settingsFragment.getResources()
                        .getString(R.string.preferences_theme_summary));
                settingsFragment.editFabPreference.setTitle(settingsFragment.getResources()
                        .getString(R.string.preferences_fab_summary));
                // Both paid options set statePrefs "test" to "true". themePrefs keeps a separate
                // key for each of them.
                settingsFragment.themePrefs.put("theme_tag","This1t3mIS0wn3d");
                settingsFragment.statePrefs.put("test", "true");
                new MaterialDialog.Builder(settingsFragment.getActivity()).title(R.string.preferences_theme_purchased).content(R.string.preferences_restarting).positiveText(R.string.yes).negativeText(android.R.string.cancel).callback(new ThemeRestartCallback(this)).show();
            }
        } else if (info.getSku().equals("emme.audiotags.adfree")) {
            if (info.getDeveloperPayload().equals("Th1sAd5ar3n0wG0ne")) {

                settingsFragment.themePrefs.put("ad_tag","Th1sAd5ar3n0wG0ne");
                settingsFragment.statePrefs.put("test", "true");
                // AdFreeRestartCallback reaches the fragment's activity through this listener's
                // settingsFragment field to schedule the restart.
                new MaterialDialog.Builder(settingsFragment.getActivity()).title(R.string.preferences_ad_removed_title).content(R.string.preferences_ad_removed).positiveText(R.string.yes).negativeText(android.R.string.cancel).callback(new AdFreeRestartCallback(this)).show();
            }
        } else if (info.getSku().equals("emme.audiotags.buy_me_a_beer")) {
            Log.i("emme.audiotags.prefs", "Purchased Beer");
            // consumeBeer runs before beer_tag is written. InventoryListener later sets beer_tag
            // back to "false" when it finds a beer still owned and consumes it.
            settingsFragment.consumeBeer();
            settingsFragment.themePrefs.put("beer_tag", "ThisB33rWasGr3at");
            Toast.makeText(settingsFragment.getActivity(), settingsFragment.getResources().getString(R.string.preferences_thanks), Toast.LENGTH_SHORT).show();

        }
    }
}
