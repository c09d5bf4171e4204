package emme.audiotags;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.BillingServiceStub;

import org.robolectric.Shadows;

/** Makes the app's bind of the store's billing service reach the stand-in (tests and the start). */
public final class BillingStubs {

    private BillingStubs() {
    }

    public static void register(Application app) {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"),
                new BillingServiceStub());
    }
}
