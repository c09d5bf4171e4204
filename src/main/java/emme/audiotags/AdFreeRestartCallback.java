/*
 * Handles the restart dialog that follows an ad-free purchase in PurchaseListener. Confirming
 * schedules ChooseSong to open again and ends the process. Cancelling only leaves the settings
 * screen.
 */
package emme.audiotags;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

class AdFreeRestartCallback extends MaterialDialog.ButtonCallback {
    final PurchaseListener purchaseListener;

    AdFreeRestartCallback(final PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;}

    @Override
    public void onPositive(MaterialDialog dialog) {
        final Intent mStartActivity = new Intent(purchaseListener.settingsFragment.getActivity(), ChooseSong.class);
        final PendingIntent mPendingIntent = PendingIntent.getActivity(purchaseListener.settingsFragment.getActivity(), 0, mStartActivity, PendingIntent.FLAG_IMMUTABLE);
        final AlarmManager mgr = (AlarmManager) purchaseListener.settingsFragment.getActivity().getSystemService(Context.ALARM_SERVICE);
        // The alarm is set for two seconds later in wall-clock time, and it must be set before
        // System.exit because nothing runs after that call. Without it the app would stay closed.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        purchaseListener.settingsFragment.getActivity().onBackPressed();
    }
}
