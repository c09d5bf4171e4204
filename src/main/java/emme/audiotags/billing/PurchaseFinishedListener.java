package emme.audiotags.billing;

public interface PurchaseFinishedListener {

    /** purchase is null unless the result is a success. */
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
