/*
 * Buttons of the custom tag dialog: the positive button opens the filter with the text typed into
 * the dialog's search field. The negative button only hides the keyboard.
 */
package emme.audiotags;

import com.afollestad.materialdialogs.MaterialDialog;

class CustomTagDialogCallback extends MaterialDialog.ButtonCallback {
    final CustomTagDialogClickListener dialogListener;

    CustomTagDialogCallback(final CustomTagDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // searchEditText is the field that CustomTagDialogClickListener stored on ChooseSong when
        // it built this dialog.
        dialogListener.songActivity.openFilterWithQuery(dialogListener.songActivity.searchEditText.getText().toString());
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialogListener.songActivity.hideKeyboard();
    }
}
