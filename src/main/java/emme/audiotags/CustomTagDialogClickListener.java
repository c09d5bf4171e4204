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

        final MaterialDialog dialog = new MaterialDialog.Builder(songActivity)
                .a(R.string.dialog_title)
                .customView(R.layout.customtagdialog, true)
                .d(R.string.dialog_clear)
                .g(R.color.Grey)
                .h(R.color.Grey)
                .f(android.R.string.cancel)
                .a(new CustomTagDialogCallback(this)).a();

        songActivity.anchorView = dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE);
        songActivity.searchEditText = (MaterialEditText) dialog.a().findViewById(R.id.search_text);

        dialog.show();
        songActivity.anchorView.setEnabled(true);
    }
}
