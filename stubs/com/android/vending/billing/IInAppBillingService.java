// Stand-in for the interface of the store's in-app billing service (com.android.vending).
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the interface of the store's in-app billing service (package com.android.vending),
 * written from BillingHelper's calls. Answers are Bundles with "RESPONSE_CODE" (0 is OK); purchases
 * come as JSON strings with their signatures. Only a service in the same process is reached.
 */
public interface IInAppBillingService extends IInterface {

    int isBillingSupported(String packageName) throws RemoteException;

    /** "BUY_INTENT" (a PendingIntent) when the purchase may go on. */
    Bundle getBuyIntent(String packageName, String sku, String developerPayload) throws RemoteException;

    /** "INAPP_PURCHASE_DATA_LIST" and "INAPP_DATA_SIGNATURE_LIST" of the owned items. */
    Bundle getPurchases(String packageName) throws RemoteException;

    int consumePurchase(String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {

        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind binder, or null when there is none. */
        public static IInAppBillingService asInterface(IBinder binder) {
            return binder == null ? null : (IInAppBillingService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
