package emme.audiotags;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Listens for the cancel event of a dialog. @see {@link RatePrompts}
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final Context context;

    DialogCancelListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        RatePrompts.remindLater(context);
    }
}
