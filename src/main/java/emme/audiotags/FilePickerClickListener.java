/*
 * Closes ChooseSong's action menu, then opens the system file picker, whose result returns to
 * ChooseSong.onActivityResult.
 */
package emme.audiotags;

import android.view.View;

class FilePickerClickListener implements android.view.View.OnClickListener {
    final ChooseSong songActivity;

    FilePickerClickListener(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void onClick(View v) {
        songActivity.fabMenu.collapse();
        songActivity.openFilePicker();
    }
}
