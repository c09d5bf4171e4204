package emme.audiotags;

import android.content.DialogInterface;

/**
 * Ignores the show event of a dialog.
 */
class DialogShowListener implements DialogInterface.OnShowListener {
    DialogShowListener() {
    }

    @Override
    public void onShow(final DialogInterface dialogInterface) {
    }
}
