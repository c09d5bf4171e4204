package emme.audiotags;

import android.view.View;

class ScanClickListener implements android.view.View.OnClickListener {
    final ChooseSong songActivity;

    ScanClickListener(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void onClick(View v) {
        songActivity.openSearchFilter();

    }
}
