/*
 * Click handler for the remove-cover button. It parses the MP3 at the fragment's tagPath again,
 * clears the album image on that parsed tag, marks the song modified and shows the placeholder
 * cover.
 */
package emme.audiotags;

import android.view.View;

import com.mpatric.mp3agic.Mp3File;
import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.InvalidDataException;
import com.mpatric.mp3agic.UnsupportedTagException;

import java.io.IOException;

class RemoveCoverListener implements View.OnClickListener {

	final CoverFragment fragment;

	RemoveCoverListener(CoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	// On click we have to try to delete the embedded cover of the current
	// file
	public void onClick(View v) {
		try {
			Mp3File fileToEdit = new Mp3File(
					fragment.tagPath);
			// A file without an ID3v2 tag leaves everything unchanged.
			if (fileToEdit.hasId3v2Tag()) {
				ID3v2 correspondingTag = fileToEdit.getId3v2Tag();
				correspondingTag.clearAlbumImage();

				fragment.editSong.setModified(true);
				fragment.coverView.setImageBitmap(fragment.imageLoader
						.loadImageSync("drawable://" + R.drawable.cover_placeholder, fragment.displayOptions));
			}

		} catch (UnsupportedTagException | InvalidDataException | IOException e1) {
			// A missing, unreadable or badly tagged file only prints a stack trace; the cover view
			// and modified flag stay as they were.
			e1.printStackTrace();
		}
	}

}
