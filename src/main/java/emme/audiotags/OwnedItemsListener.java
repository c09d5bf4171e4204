/*
 * Applies inventory results on the main ChooseSong screen. It records theme and ad-free ownership
 * in adPrefs and keyPrefs, sets colorUiFlag, and removes or re-adds the ad view.
 */
package emme.audiotags;

import emme.audiotags.billing.BillingResult;
import emme.audiotags.billing.ConsumeFinishedListener;
import emme.audiotags.billing.Inventory;

/**
 * Listens for inventory from the IAB service. It records the theme and ad-free purchases and
 * removes or restores the ad view.
 *
 * @see {@link ChooseSong}
 */
class OwnedItemsListener implements ConsumeFinishedListener {
    final ChooseSong songActivity;

    OwnedItemsListener(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void onInventoryQueried(final BillingResult result, final Inventory inventory) {
        if (!result.isFailure()) {
            if (inventory.getPurchase("emme.audiotags.themeoption") != null) {
                songActivity.adPrefs.put("test", "thisisonlyatestscenario");
                songActivity.colorUiFlag = true;
            } else if (inventory.getPurchase("emme.audiotags.themeoption") == null) {
                songActivity.colorUiFlag = false;
                songActivity.adPrefs.put("test", "null");
            }

            // This block runs after the theme block and assigns colorUiFlag in both branches, so
            // its final value follows only the ad-free purchase.
            if (inventory.getPurchase("emme.audiotags.adfree") != null) {
                songActivity.keyPrefs.put("tag_ad", "R3m0vedthis5h1t");
                songActivity.colorUiFlag = true;
                songActivity.adContainer.removeView(songActivity.adView);
            } else if (inventory.getPurchase("emme.audiotags.adfree") == null) {
                songActivity.keyPrefs.put("tag_ad", "null");
                songActivity.colorUiFlag = false;
                // removeAllViews runs before addView so the container holds just the ad view. A
                // view that already has a parent cannot be added a second time.
                songActivity.adContainer.removeAllViews();
                songActivity.adContainer.addView(songActivity.adView);
            }
        }
    }
}
