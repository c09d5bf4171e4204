/*
 * Forwards a text field's whole current text to EditSong after every edit, through
 * TagEditorFragment.songEditor or SongInfoFragment.editSong, whichever the constructor was given.
 */
package emme.audiotags;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps EditSong in step with the tag editor's album field (setAlbumTag) or the info tab's album field (setPublisherTag). */
class AlbumTextWatcher implements TextWatcher {

    final TagEditorFragment tagEditor;
    final SongInfoFragment songInfo;

    AlbumTextWatcher(TagEditorFragment tagEditor) {
        this.tagEditor = tagEditor;
        this.songInfo = null;
    }

    AlbumTextWatcher(SongInfoFragment songInfo) {
        this.tagEditor = null;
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
        // Each constructor sets exactly one of the two fields, so this choice is fixed for the
        // watcher's life; every keystroke resends the full text, not only the change.
        if (tagEditor != null) {
            tagEditor.songEditor.setAlbumTag(s.toString());
        } else {
            songInfo.editSong.setPublisherTag(s.toString());
        }
    }
}
