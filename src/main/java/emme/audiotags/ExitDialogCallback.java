/*
 * Exit dialog for the settings screen, opened by BackClickListener. Confirming schedules
 * ChooseSong to start two seconds later and ends the process, so the app starts again in a new
 * process. Cancelling goes back as usual.
 */
package emme.audiotags;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

class ExitDialogCallback extends MaterialDialog.ButtonCallback {
    final BackClickListener clickListener;

    private final MyPreferenceActivity activity;

    ExitDialogCallback(final BackClickListener clickListener, final MyPreferenceActivity activity) {
        this.clickListener = clickListener;
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        final Intent mStartActivity = new Intent(clickListener.settingsFragment.getActivity(), ChooseSong.class);
        final PendingIntent mPendingIntent = PendingIntent.getActivity(clickListener.settingsFragment.getActivity(), 0, mStartActivity, PendingIntent.FLAG_IMMUTABLE);
        final AlarmManager mgr = (AlarmManager) clickListener.settingsFragment.getActivity().getSystemService(Context.ALARM_SERVICE);
        // RTC counts in wall-clock time. The alarm must be set before System.exit, since nothing
        // after that call runs.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, mPendingIntent);
        System.exit(2);

    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        activity.onBackPressed();

    }
}
