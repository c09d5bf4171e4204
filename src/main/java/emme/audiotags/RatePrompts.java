package emme.audiotags;

import android.content.Context;
import android.content.SharedPreferences;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Counts the app's launches and, from the fifth on, asks for a rating until the user rates or
 * says never. "Later", cancel and dismiss start the count again.
 */
public class RatePrompts {
    static final int LAUNCHES_UNTIL_PROMPT = 5;
    private static final String PREFS = "rate_prompts";
    private static final String LAUNCHES = "launch_count";
    private static final String DONT_SHOW = "dont_show_again";

    private RatePrompts() {
    }

    /** Counts this launch and shows the rating dialog when it is due. */
    public static void appLaunched(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(DONT_SHOW, false)) {
            return;
        }
        final int launches = prefs.getInt(LAUNCHES, 0) + 1;
        prefs.edit().putInt(LAUNCHES, launches).apply();
        if (launches >= LAUNCHES_UNTIL_PROMPT) {
            final MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .title(R.string.rta_dialog_title)
                    .content(R.string.rta_dialog_message)
                    .positiveText(R.string.rta_dialog_ok)
                    .negativeText(R.string.rta_dialog_no)
                    .neutralText(R.string.rta_dialog_cancel)
                    .callback(new RatingDialogCallback(context))
                    .build();
            dialog.setOnCancelListener(new DialogCancelListener(context));
            dialog.setOnDismissListener(new DialogDismissListener(context));
            dialog.setOnShowListener(new DialogShowListener());
            dialog.show();
        }
    }

    public static void remindLater(final Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(LAUNCHES, 0).apply();
    }

    public static void setDontShowAgain(final Context context, final boolean dontShowAgain) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(DONT_SHOW, dontShowAgain).apply();
    }
}
