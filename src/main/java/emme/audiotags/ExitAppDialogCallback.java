package emme.audiotags;

import com.afollestad.materialdialogs.MaterialDialog;

class ExitAppDialogCallback extends com.afollestad.materialdialogs.g {
    final ChooseSong songActivity;

    ExitAppDialogCallback(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void b(MaterialDialog dialog) {
        songActivity.finish();
        System.exit(2);
    }
}
