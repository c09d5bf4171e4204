package emme.audiotags.billing;

/**
 * Receives the owned items that BillingHelper.queryInventoryAsync found.
 */
public interface ConsumeFinishedListener {

    void onInventoryQueried(BillingResult result, Inventory inventory);
}
