/*
 * Buttons of the rating prompt: neutral asks RatePrompts to remind later. Positive opens the app's
 * store page and stops further prompts, and negative only stops further prompts.
 */
package emme.audiotags;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;

class RatingDialogCallback extends MaterialDialog.ButtonCallback {

    private final Context context;

    RatingDialogCallback(final Context context) {
        this.context = context;
    }

    @Override
    public void onNeutral(final MaterialDialog dialog) {
        RatePrompts.remindLater(context);
    }

    @Override
    public void onPositive(final MaterialDialog dialog) {
        final String appPackageName = context.getPackageName();
        // The store page URL is built from the app's own package name, so it follows whatever
        // package the app runs under.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        context.startActivity(intent);

        RatePrompts.setDontShowAgain(context, true);
    }

    @Override
    public void onNegative(final MaterialDialog dialog) {
        RatePrompts.setDontShowAgain(context, true);
    }
}
