/*
 * Reacts to the inventory query of the settings screen. An owned beer is marked "false" in
 * themePrefs and passed to consumeAsync. Ad-free ownership is only logged. Theme ownership enables
 * the FAB and theme color preferences and changes their titles.
 */
package emme.audiotags;

import android.util.Log;

import emme.audiotags.billing.BillingResult;
import emme.audiotags.billing.ConsumeFinishedListener;
import emme.audiotags.billing.Inventory;

/**
 * Listens for inventory from the IAB service. It consumes an owned beer and checks if any of the
 * restricted preferences is purchased and enables it.
 *
 * @see {@link SettingsFragment}
 */
class InventoryListener implements ConsumeFinishedListener {

    final SettingsFragment settingsFragment;

    InventoryListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onInventoryQueried(BillingResult result, Inventory inventory) {
        // On a failed query nothing changes, so the restricted preferences keep whatever state
        // they had.
        if (!result.isFailure()) {
            if (inventory.getPurchase("emme.audiotags.buy_me_a_beer") != null) {
                Log.i("emme.audiotags.prefs", "consume Beer");
                // beer_tag is reset before the consume starts; settingsFragment.inventory is the
                // listener that receives the consume result.
                settingsFragment.themePrefs.put("beer_tag", "false");
                settingsFragment.mHelper.consumeAsync(
                        inventory.getPurchase("emme.audiotags.buy_me_a_beer"), settingsFragment.inventory);
            }
            if (inventory.getPurchase("emme.audiotags.adfree") != null) {
                Log.i("emme.audiotags.prefs", "Adfree buyed");
                System.out.println("ADfree " + inventory.getPurchase("emme.audiotags.adfree"));
            }
            if (inventory.getPurchase("emme.audiotags.themeoption") != null) {
                Log.i("emme.audiotags.prefs", "Theme is Purchased");
                System.out.println("Theme " + inventory.getPurchase("emme.audiotags.themeoption"));
                // PurchaseListener enables these preferences and sets the same titles after a
                // fresh theme purchase, so the two paths should be changed together.
                settingsFragment.editFabPreference.setEnabled(true);
                settingsFragment.editThemePreference.setEnabled(true);
                settingsFragment.editThemePreference.setTitle(settingsFragment.getResources()
                        .getString(R.string.preferences_theme_summary));
                settingsFragment.editFabPreference.setTitle(settingsFragment.getResources()
                        .getString(R.string.preferences_fab_summary));
            }
        }
    }
}
