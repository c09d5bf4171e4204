/*
 * Binds the store's billing service, then runs one billing operation at a time over it. startSetup
 * must come first, and operations can start only after onServiceConnected finds billing supported
 * and sets service. Each operation claims the single asyncOperation slot through begin and
 * releases it with endAsyncOperation. Query and consume answers are posted to the main-thread
 * handler. A purchase flow is answered only when the hosting activity hands its result to
 * handleActivityResult, and every purchase JSON passes verify before it becomes a Purchase.
 */
package emme.audiotags.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import emme.audiotags.billing.BillingResult;
import emme.audiotags.billing.ConsumeFinishedListener;
import emme.audiotags.billing.Inventory;
import emme.audiotags.billing.Purchase;
import emme.audiotags.billing.PurchaseFinishedListener;
import emme.audiotags.billing.SetupFinishedListener;

/**
 * Talks to the store's in-app billing service: binds it, queries the owned items, launches purchases
 * and consumes them. A purchase counts only when its signature (SHA1withRSA over its JSON) verifies
 * against the store's public key given to the constructor. Answers arrive on the main thread.
 */
public class BillingHelper implements ServiceConnection {

    /**
     * Codes carried in BillingResult, where 0 means success throughout; store responses other than
     * these are passed on unchanged.
     */
    static final int USER_CANCELED = 1;
    static final int BILLING_UNAVAILABLE = 3;
    static final int ERROR = 6;
    static final int VERIFICATION_FAILED = -1003;
    private static final String TAG = "BillingHelper";
    private static final String RESPONSE_CODE = "RESPONSE_CODE";

    private final Context context;
    private final String publicKey;
    /**
     * Posted work and answers of the async operations run on the main thread, in the order they
     * were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IInAppBillingService service;
    private boolean bound;
    private SetupFinishedListener setupListener;
    /** The operation under way, null when none. */
    private String asyncOperation;
    /**
     * Request code of the latest purchase flow, or -1 before any flow has been launched.
     */
    private int requestCode = -1;
    /**
     * Purchase listener waiting for its activity result; it is cleared once answered, when
     * launching fails and on dispose.
     */
    private PurchaseFinishedListener purchaseListener;

    public BillingHelper(Context context, String publicKey) {
        this.context = context;
        this.publicKey = publicKey;
    }

    /**
     * The listener is answered here only when binding fails; otherwise onServiceConnected answers
     * it later.
     */
    public void startSetup(SetupFinishedListener listener) {
        setupListener = listener;
        // The intent is limited to the store's package.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        try {
            bound = context.bindService(bind, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            // A bind refused for lack of permission is handled like a missing service.
            bound = false;
        }
        if (!bound) {
            listener.onSetupFinished(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable"));
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // After dispose has cleared bound, a late connection is ignored and does not bring the
        // helper back to life.
        if (!bound) {
            return;
        }
        service = IInAppBillingService.Stub.asInterface(binder);
        // Stays BILLING_UNAVAILABLE when the binder yields no interface or the remote call throws.
        int response = BILLING_UNAVAILABLE;
        try {
            if (service != null) {
                response = service.isBillingSupported(context.getPackageName());
            }
        } catch (RemoteException e) {
            Log.w(TAG, e);
        }
        // A service without billing support is dropped, so begin refuses every later operation
        // with BILLING_UNAVAILABLE.
        if (response != 0) {
            service = null;
        }
        setupListener.onSetupFinished(new BillingResult(response,
                response == 0 ? "Setup successful" : "Billing service unavailable"));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After a disconnect begin refuses new operations, while runnables already posted keep the
        // reference they captured.
        service = null;
    }

    /** Null when the operation may start (it is then under way), else why not. */
    private BillingResult begin(String operation) {
        if (service == null) {
            return new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable");
        }
        // Only one operation may run. Calling consumeAsync while a purchase flow waits yields
        // ERROR "Cannot start consume while launchPurchaseFlow is under way", and the running
        // claim stays as it was.
        if (asyncOperation != null) {
            return new BillingResult(ERROR, "Cannot start " + operation + " while " + asyncOperation + " is under way");
        }
        asyncOperation = operation;
        return null;
    }

    public void endAsyncOperation() {
        asyncOperation = null;
    }

    public void queryInventoryAsync(final ConsumeFinishedListener listener) {
        // The slot is claimed at call time, not when the runnable runs, so a second call made
        // before the post executes is already refused.
        final BillingResult refused = begin("queryInventory");
        // Captured now so that the runnable uses the service current at call time, even if
        // onServiceDisconnected clears the field in the meantime.
        final IInAppBillingService store = service;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                BillingResult result = refused;
                // Only a call that claimed the slot releases it, so a refused call never ends the
                // operation that blocked it; a refused caller still gets an empty inventory.
                if (result == null) {
                    result = queryPurchases(store, inventory);
                    endAsyncOperation();
                }
                listener.onInventoryQueried(result, inventory);
            }
        });
    }

    /**
     * Called from the posted runnable, so it runs on the main thread.
     */
    private BillingResult queryPurchases(IInAppBillingService store, Inventory inventory) {
        try {
            Bundle owned = store.getPurchases(context.getPackageName());
            int response = owned.getInt(RESPONSE_CODE);
            // A non-zero store response becomes the result code, and nothing is added to the
            // inventory.
            if (response != 0) {
                return new BillingResult(response, "Owned items not available");
            }
            ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The two lists are parallel, so signature i belongs to the JSON at position i.
            for (int i = 0; i < data.size(); i++) {
                if (verify(data.get(i), signatures.get(i))) {
                    inventory.addPurchase(new Purchase(data.get(i)));
                } else {
                    // An item that fails verification is logged and skipped, while the rest are
                    // still added and the overall result stays success.
                    Log.w(TAG, "Signature does not verify, not owned: " + data.get(i));
                }
            }
            return new BillingResult(0, "Inventory queried");
        } catch (RemoteException | JSONException e) {
            // A JSON error from any Purchase ends the query with ERROR, but items added before it
            // stay in the inventory.
            return new BillingResult(ERROR, "Owned items not available: " + e);
        }
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   PurchaseFinishedListener listener, String payload) {
        BillingResult result = begin("launchPurchaseFlow");
        if (result == null) {
            // Saved before asking for the intent so that handleActivityResult can match the
            // activity result to this flow.
            this.requestCode = requestCode;
            try {
                Bundle buy = service.getBuyIntent(context.getPackageName(), sku, payload);
                int response = buy.getInt(RESPONSE_CODE);
                // On success the slot stays claimed and the listener waits for
                // handleActivityResult; it is not called here.
                if (response == 0) {
                    purchaseListener = listener;
                    PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
                    activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                    return;
                }
                // A refusing store response is reported with that same code.
                result = new BillingResult(response, "Purchase of " + sku + " refused");
            } catch (RemoteException | IntentSender.SendIntentException e) {
                purchaseListener = null;
                result = new BillingResult(ERROR, "Purchase of " + sku + " failed: " + e);
            }
            // Each path that did not start the activity frees the slot, and the listener is then
            // answered synchronously with no purchase. A refused begin skips this release and
            // reports its own result.
            endAsyncOperation();
        }
        listener.onPurchaseFinished(result, null);
    }

    /** True when requestCode is that of the last purchase flow; its waiting listener gets the answer. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false so that the caller can handle results of its own activities.
        if (requestCode != this.requestCode) {
            return false;
        }
        PurchaseFinishedListener listener = purchaseListener;
        // Cleared first, so a repeated result for the same code is claimed but notifies nobody and
        // ends no other operation.
        purchaseListener = null;
        if (listener == null) {
            return true;
        }
        endAsyncOperation();
        BillingResult result;
        Purchase purchase = null;
        // Without data the response is ERROR; with data but no RESPONSE_CODE extra it defaults to
        // 0.
        int response = data == null ? ERROR : data.getIntExtra(RESPONSE_CODE, 0);
        // Cancellation wins over any response code. RESULT_OK with response 7 gives code 7, while
        // another non-OK result code with response 0 gives ERROR.
        if (resultCode == Activity.RESULT_CANCELED) {
            result = new BillingResult(USER_CANCELED, "Purchase cancelled");
        } else if (resultCode != Activity.RESULT_OK || response != 0) {
            result = new BillingResult(response == 0 ? ERROR : response, "Purchase failed");
        } else if (!verify(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"))) {
            // A purchase whose signature fails is reported as VERIFICATION_FAILED and its JSON is
            // never parsed.
            result = new BillingResult(VERIFICATION_FAILED, "Purchase signature does not verify");
        } else {
            try {
                purchase = new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA"));
                result = new BillingResult(0, "Purchase made");
            } catch (JSONException e) {
                result = new BillingResult(ERROR, "Purchase data unreadable");
            }
        }
        listener.onPurchaseFinished(result, purchase);
        return true;
    }

    /** listener may be null. */
    public void consumeAsync(final Purchase purchase, final BillingInventory listener) {
        // Follows the same claim-now, answer-later pattern as queryInventoryAsync; the purchase's
        // token tells the store what to consume.
        final BillingResult refused = begin("consume");
        final IInAppBillingService store = service;
        handler.post(new Runnable() {
            @Override
            public void run() {
                BillingResult result = refused;
                if (result == null) {
                    try {
                        int response = store.consumePurchase(context.getPackageName(), purchase.getToken());
                        // The store's response becomes the code, with 0 meaning consumed.
                        result = new BillingResult(response, response == 0 ? "Consumed" : "Not consumed");
                    } catch (RemoteException e) {
                        result = new BillingResult(ERROR, "Not consumed: " + e);
                    }
                    endAsyncOperation();
                }
                if (listener != null) {
                    listener.onConsumeFinished(purchase, result);
                }
            }
        });
    }

    public void dispose() {
        // Drops every posted answer that has not yet run, so those listeners are never called.
        handler.removeCallbacksAndMessages(null);
        // Unbinds only after a successful bind. Clearing bound also turns any late
        // onServiceConnected into a no-op.
        if (bound) {
            context.unbindService(this);
        }
        bound = false;
        service = null;
        purchaseListener = null;
    }

    /** Whether signature is the store key's SHA1withRSA signature of data. */
    private boolean verify(String data, String signature) {
        // Missing data, or an absent or empty signature, fails before any crypto work is done.
        if (data == null || signature == null || signature.isEmpty()) {
            return false;
        }
        try {
            // The key is decoded from its Base64 X.509 form on every call.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // A malformed key or signature, including Base64 that cannot be decoded, counts as not
            // verified instead of throwing.
            Log.w(TAG, "Signature check failed: " + e);
            return false;
        }
    }
}
