/*
 * On confirm, finishes ChooseSong and then ends the whole process with System.exit.
 */
package emme.audiotags;

import com.afollestad.materialdialogs.MaterialDialog;

class ExitAppDialogCallback extends MaterialDialog.ButtonCallback {
    final ChooseSong songActivity;

    ExitAppDialogCallback(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        songActivity.finish();
        System.exit(2);
    }
}
