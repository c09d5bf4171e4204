package emme.audiotags.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The owned items that the store reported and whose signatures verified, by SKU.
 */
public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
