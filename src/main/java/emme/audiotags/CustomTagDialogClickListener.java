/*
 * Opens the custom tag search dialog from the FAB menu. It hands the dialog's positive button and
 * search field to ChooseSong through anchorView and searchEditText, which CustomTagDialogCallback
 * then reads.
 */
package emme.audiotags;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

class CustomTagDialogClickListener implements android.view.View.OnClickListener {
    final ChooseSong songActivity;

    CustomTagDialogClickListener(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void onClick(View v) {
        songActivity.fabMenu.collapse();

        // The dialog is built rather than shown at once, so its action button and custom view can
        // be fetched and stored on ChooseSong before it appears.
        final MaterialDialog dialog = new MaterialDialog.Builder(songActivity)
                .title(R.string.dialog_title)
                .customView(R.layout.customtagdialog, true)
                .positiveText(R.string.dialog_clear)
                .positiveColorRes(R.color.Grey)
                .negativeColorRes(R.color.Grey)
                .negativeText(android.R.string.cancel)
                .callback(new CustomTagDialogCallback(this)).build();

        songActivity.anchorView = dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE);
        songActivity.searchEditText = (MaterialEditText) dialog.getCustomView().findViewById(R.id.search_text);

        dialog.show();
        songActivity.anchorView.setEnabled(true);
    }
}
