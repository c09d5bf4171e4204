package emme.audiotags.util;

import emme.audiotags.billing.BillingResult;
import emme.audiotags.billing.Purchase;

/**
 * Told when BillingHelper.consumeAsync has consumed (or failed to consume) a purchase.
 */
public interface BillingInventory {

    void onConsumeFinished(Purchase purchase, BillingResult result);
}
