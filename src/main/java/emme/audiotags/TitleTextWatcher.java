/*
 * Forwards the title field's whole current text to EditSong through setComposerTag after every
 * edit.
 */
package emme.audiotags;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps EditSong in step with the info tab's title field (setComposerTag). */
class TitleTextWatcher implements TextWatcher {

    final SongInfoFragment songInfo;

    TitleTextWatcher(SongInfoFragment songInfo) {
        this.songInfo = songInfo;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // songInfo.editSong is read at each change, so it must be set before the user types.
        songInfo.editSong.setComposerTag(s.toString());
    }
}
