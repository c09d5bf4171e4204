// Stand-in for the store's in-app billing service (com.android.vending), answering unpaid.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the store's in-app billing service. It answers unpaid: nothing is owned and every
 * purchase is refused (4, item unavailable; 7 when the item is owned). Only a test's own call to
 * markOwned makes an item owned, and its purchase carries no signature.
 */
public class BillingServiceStub extends IInAppBillingService.Stub {

    private static final int OK = 0;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;

    /** Purchase JSON by SKU; a new service starts with nothing owned. */
    private static final Map<String, String> OWNED = new LinkedHashMap<>();

    public BillingServiceStub() {
        OWNED.clear();
    }

    /** For tests only: marks sku owned, unsigned. */
    public static void markOwned(String sku) {
        OWNED.put(sku, "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token." + sku + "\"}");
    }

    @Override
    public int isBillingSupported(String packageName) {
        return OK;
    }

    @Override
    public Bundle getBuyIntent(String packageName, String sku, String developerPayload) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", OWNED.containsKey(sku) ? ITEM_ALREADY_OWNED : ITEM_UNAVAILABLE);
        return answer;
    }

    @Override
    public Bundle getPurchases(String packageName) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", OK);
        ArrayList<String> signatures = new ArrayList<>();
        for (int i = 0; i < OWNED.size(); i++) {
            signatures.add("");
        }
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(OWNED.values()));
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    @Override
    public int consumePurchase(String packageName, String purchaseToken) {
        return OWNED.values().removeIf(json -> json.contains("\"" + purchaseToken + "\"")) ? OK : ITEM_NOT_OWNED;
    }
}
