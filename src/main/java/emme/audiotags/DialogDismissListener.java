package emme.audiotags;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Listens for the dismiss event of a dialog. @see {@link RatePrompts}
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final Context context;

    DialogDismissListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        RatePrompts.remindLater(context);
    }
}
