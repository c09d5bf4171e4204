/*
 * Parses one purchase JSON string once, in the constructor, into its SKU, developer payload and
 * purchase token.
 */
package emme.audiotags.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase, read from the store's purchase JSON.
 */
public class Purchase {

    private final String sku;
    private final String developerPayload;
    private final String token;

    public Purchase(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        // getString throws JSONException when productId is absent; optString does not throw and
        // gives an empty string for an absent key.
        sku = o.getString("productId");
        developerPayload = o.optString("developerPayload");
        token = o.optString("purchaseToken");
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }
}
