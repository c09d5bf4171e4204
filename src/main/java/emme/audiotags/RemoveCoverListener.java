package emme.audiotags;

import android.view.View;

import com.tagging.audio.AudioFile;
import com.tagging.audio.AudioTag;
import com.tagging.audio.TagDataException;
import com.tagging.audio.TagFormatException;

import java.io.IOException;

/**
 * Clears the embedded cover of fragment.tagPath and then shows the placeholder.
 */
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
			AudioFile fileToEdit = new AudioFile(
					fragment.tagPath);
			if (fileToEdit.hasTag()) {
				AudioTag correspondingTag = fileToEdit.getTag();
				// Only the tag object changes here. EditSong is marked modified, and nothing
				// happens if the file has no tag.
				correspondingTag.clearAlbumImage();

				fragment.editSong.setModified(true);
				fragment.coverView.setImageBitmap(fragment.imageLoader
						.loadImageSync("drawable://2130837637", fragment.displayOptions));
			}

		} catch (TagFormatException | TagDataException | IOException e1) {
			e1.printStackTrace();
		}
	}

}
