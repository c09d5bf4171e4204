/*
 * Closes the network-error dialog from CoverSelectButtonListener on OK. The cover chooser stays
 * open, so another cover can be picked.
 */
package emme.audiotags;

import com.afollestad.materialdialogs.MaterialDialog;

class DismissDialogCallback extends MaterialDialog.ButtonCallback {
    final CoverSelectButtonListener dialogCallback;

    DismissDialogCallback(final CoverSelectButtonListener dialogCallback) {
        this.dialogCallback = dialogCallback;
    }
    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
