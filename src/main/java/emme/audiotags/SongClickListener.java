/*
 * Opens the tapped row's song: the adapter's item at that position is its cursor moved to that
 * row, read for the file path.
 */
package emme.audiotags;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

class SongClickListener implements AdapterView.OnItemClickListener {
    final ChooseSong songActivity;

    SongClickListener(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Cursor song = (Cursor) parent.getItemAtPosition(position);
        // getColumnIndexOrThrow throws IllegalArgumentException if DATA is absent; ChooseSong's
        // projection includes it.
        songActivity.editSong(song.getString(song.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
    }
}
