package emme.audiotags;

import android.view.View;

class ResetClickListener implements android.view.View.OnClickListener {
    final ChooseSong songActivity;

    ResetClickListener(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void onClick(View v) {
        songActivity.fabMenu.collapse();
        songActivity.openFilePicker();
    }
}
