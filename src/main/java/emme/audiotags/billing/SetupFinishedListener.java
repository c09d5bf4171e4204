/*
 * Receives the billing setup result as a BillingResult.
 */
package emme.audiotags.billing;

public interface SetupFinishedListener {

    void onSetupFinished(BillingResult result);
}
