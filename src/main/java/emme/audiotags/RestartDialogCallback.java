/*
 * Handles the two buttons of a restart dialog shown from the preference activity. Positive
 * schedules a launch of ChooseSong through AlarmManager two seconds ahead, then ends the process
 * with status 2 so the app starts again from that screen. Negative just closes the activity, using
 * the transition-aware finish on Lollipop and later.
 */
package emme.audiotags;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.afollestad.materialdialogs.MaterialDialog;

class RestartDialogCallback extends MaterialDialog.ButtonCallback {


    final MyPreferenceActivity activity;


    RestartDialogCallback(MyPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {

        Intent mStartActivity = new Intent(activity, ChooseSong.class);
        PendingIntent mPendingIntent = PendingIntent.getActivity(activity, 0, mStartActivity, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The alarm must be set before System.exit, since nothing after that call runs.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, mPendingIntent);
        System.exit(2);

    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        //Finish Activity
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.finishAfterTransition();}
        else{ activity.finish();}
    }


}
