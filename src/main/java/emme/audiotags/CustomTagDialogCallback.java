package emme.audiotags;

import com.afollestad.materialdialogs.MaterialDialog;

class CustomTagDialogCallback extends com.afollestad.materialdialogs.g {
    final CustomTagDialogClickListener dialogListener;

    CustomTagDialogCallback(final CustomTagDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void b(MaterialDialog dialog) {
        dialogListener.songActivity.openFilterWithQuery(dialogListener.songActivity.searchEditText.getText().toString());
    }

    @Override
    public void c(MaterialDialog dialog) {
        dialogListener.songActivity.hideKeyboard();
    }
}
