package emme.audiotags;

import com.afollestad.materialdialogs.MaterialDialog;

class DismissDialogCallback extends com.afollestad.materialdialogs.g {
    final CoverSelectButtonListener dialogCallback;

    DismissDialogCallback(final CoverSelectButtonListener dialogCallback) {
        this.dialogCallback = dialogCallback;
    }
    @Override
    public void b(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
