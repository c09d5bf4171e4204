/*
 * Shows an MP3's ID3v2 tags in editable fields and writes them back. onActivityCreated takes the
 * file path from the activity's intent, decides theme unlock and colors, binds the views, then
 * calls applyTags(321) to fill the fields. Tapping the floating button plays a ripple and starts
 * DelayedExitThread, which through UiPosterThread and UiRefreshRunnable calls applyTags(123) on
 * the UI thread to save. Saving writes a '.new' copy, moves the original to '.bak', renames the
 * copy into place, deletes the backup and rescans the file. The host activity must be an EditSong,
 * which also supplies cover art and the extra tag values.
 */
package emme.audiotags;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.mpatric.mp3agic.AbstractID3v2Tag;
import com.mpatric.mp3agic.ID3v24Tag;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import emme.audiotags.ripple.MaterialRippleLayout;
import emme.audiotags.util.EncryptedPrefs;

import java.io.File;
import java.io.IOException;

public class TagEditorFragment extends Fragment {

    /**
     * The host activity, cast in onActivityCreated; supplies the cover image, its MIME type, the
     * modified flag and the publisher, album artist and composer values used when saving.
     */
    EditSong songEditor;
    TextView pathLabel;
    LinearLayout overlayLayout;
    FloatingActionButton fab;
    MaterialRippleLayout rippleLayout;
    int primaryColor;
    /**
     * True when the network is unavailable; selects which stored marker unlocks theming.
     */
    boolean useTestKey;
    /**
     * Colors from R.array.colorPalette, selected by the stored indexes.
     */
    int[] palette;
    SharedPreferences prefs;
    EncryptedPrefs securePrefs;
    MaterialEditText titleField;
    MaterialEditText artistField;
    MaterialEditText albumField;
    MaterialEditText yearField;
    MaterialEditText trackField;
    MaterialEditText commentField;
    MaterialAutoCompleteTextView genreField;
    /**
     * Path of the MP3 from the intent's 'TAGPATH' extra; saving creates '.new' and '.bak' files
     * beside it.
     */
    String tagPath = "";
    boolean themeUnlocked = false;
    /**
     * Palette indexes; -1 means the default colors are used.
     */
    int themeColorIndex = -1;
    int fabColorIndex = -1;
    /**
     * Parsed again from disk on every applyTags call.
     */
    com.mpatric.mp3agic.Mp3File audioFile;


    /**
     * Inflates without attaching; the fields are looked up through the activity later, in
     * onActivityCreated, once this view is in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View root = inflater.inflate(R.layout.fragment_tag_editor, container, false);

        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        return root;
    }

    /**
     * editFlag selects the mode: 321 loads the tag into the fields, 123 saves the fields into the
     * file, and any other value only parses the file. A file with no ID3v2 tag is left alone in
     * every mode. Parse and save errors are printed, with a toast only when saving.
     */
    public void applyTags(int editFlag) {

                try {
                    // Constructing the Mp3File reads and parses the file; read failures land in
                    // the catch blocks below.
                    audioFile = new com.mpatric.mp3agic.Mp3File(tagPath);
                    if (audioFile.hasId3v2Tag()) {
                        //get tag data
                        com.mpatric.mp3agic.ID3v2 fileTag = audioFile.getId3v2Tag();

                        /**
                         * editFlag 321 sets the values in the editor fields to those saved in the audio file
                         */

                        if (editFlag == 321) {

                            //apply tag values to edittext fields

                            titleField.setText(fileTag.getTitle());
                            artistField.setText(fileTag.getArtist());
                            albumField.setText(fileTag.getAlbum());
                            trackField.setText(fileTag.getTrack());
                            yearField.setText(fileTag.getYear());
                            // Shows the genre's description text rather than its numeric code.
                            genreField.setText(fileTag.getGenreDescription());
                            commentField.setText(fileTag.getComment());
                        }


                        /**
                         * editFlag 123 saves the values to the file tags
                         */

                        else if (editFlag == 123) {

                            /**
                             * Save albumart
                             */

                            if(songEditor.getImageData() == null){
                                // No new image data means the existing cover and its MIME type are
                                // written back unchanged.
                                fileTag.setAlbumImage(fileTag.getAlbumImage(), fileTag.getAlbumImageMimeType());
                                System.out.println("cover unchanged");
                            }
                            else if(songEditor.isModified()){
                                // With image data present, a set modified flag means the cover is
                                // removed, not replaced.
                                fileTag.clearAlbumImage();
                                System.out.println("ALBUM cleared");
                            }
                            else{
                                // Otherwise the old cover is replaced by the editor's image, with
                                // 'image/jpeg' used when no MIME type is known.
                                fileTag.clearAlbumImage();

                                if (songEditor.getCoverMimeType() != null) {
                                    fileTag.setAlbumImage(songEditor.getImageData(), songEditor.getCoverMimeType());
                                } else {
                                    System.out.println("editmime = null");
                                    fileTag.setAlbumImage(songEditor.getImageData(), "image/jpeg");
                                }
                            }


                            /**
                             * If nothing is entered, the field is cleared from the tag (mp3agic ignores an empty string)
                             */


                            if (albumField.getText().toString().equals("")) {
                                fileTag.clearFrameSet(AbstractID3v2Tag.ID_ALBUM);
                            } else {
                                fileTag.setAlbum(albumField.getText().toString());
                            }

                            if (artistField.getText().toString().equals("")) {
                                fileTag.clearFrameSet(AbstractID3v2Tag.ID_ARTIST);
                            } else {
                                fileTag.setArtist(artistField.getText().toString());
                            }

                            if (titleField.getText().toString().equals("")) {
                                fileTag.clearFrameSet(AbstractID3v2Tag.ID_TITLE);
                            } else {
                                fileTag.setTitle(titleField.getText().toString());
                            }

                            if (trackField.getText().toString().equals("")) {
                                fileTag.clearFrameSet(AbstractID3v2Tag.ID_TRACK);
                            } else {
                                fileTag.setTrack(trackField.getText().toString());
                            }

                            if (yearField.getText().toString().equals("")) {
                                // An empty year clears both the year frame and the ID3v2.4
                                // recording-time frame, so no date remains in the tag.
                                fileTag.clearFrameSet(AbstractID3v2Tag.ID_YEAR); fileTag.clearFrameSet(ID3v24Tag.ID_RECTIME);
                            } else {
                                fileTag.setYear(yearField.getText().toString());
                            }

                            if (genreField.getText().toString().equals("")) {
                                // Genre differs from the other fields: an empty entry stores
                                // 'Other' instead of clearing the frame.
                                fileTag.setGenreDescription("Other");
                            } else {
                                fileTag.setGenreDescription(genreField.getText().toString());
                            }

                            if (commentField.getText().toString().equals("")) {
                                fileTag.clearFrameSet(AbstractID3v2Tag.ID_COMMENT);
                            } else {
                                fileTag.setComment(commentField.getText().toString());

                            }

                            // Extra tags from the activity: null leaves the frame untouched, an
                            // empty string clears it, any other value overwrites it.
                            if(songEditor.getPublisherTag() != null){
                                if(songEditor.getPublisherTag().equals("")){fileTag.clearFrameSet(AbstractID3v2Tag.ID_PUBLISHER);}
                                else{fileTag.setPublisher(songEditor.getPublisherTag());}
                            }

                            if(songEditor.getAlbumArtistTag() != null){
                                if(songEditor.getAlbumArtistTag().equals("")){fileTag.clearFrameSet(AbstractID3v2Tag.ID_ALBUM_ARTIST);}
                                else{fileTag.setAlbumArtist(songEditor.getAlbumArtistTag());}
                            }

                            if(songEditor.getComposerTag() != null){
                                if(songEditor.getComposerTag().equals("")){fileTag.clearFrameSet(AbstractID3v2Tag.ID_COMPOSER);}
                                else{fileTag.setComposer(songEditor.getComposerTag());}
                            }

                            audioFile.setId3v2Tag(fileTag);
                            // The tag is written to a sibling '.new' file, leaving the original
                            // intact until the swap below.
                            audioFile.save(tagPath + ".new");

                            File oldSong = new File(tagPath);
                            File bakSong = new File(tagPath + ".bak");
                            oldSong.renameTo(bakSong);

                            // Removes any media store row whose data path is the '.bak' file.
                            Uri mediaUri = MediaStore.Audio.Media.getContentUriForPath(tagPath + ".bak");
                            getActivity().getContentResolver().delete(mediaUri, MediaStore.MediaColumns.DATA + "=?", new String[]{tagPath + ".bak"});

                            File newSong = new File(tagPath + ".new");
                            // The backup goes only once the new file stands in the song's place; else it is put back
                            if (!newSong.renameTo(oldSong)) {
                                if (!oldSong.exists()) bakSong.renameTo(oldSong);
                                Toast.makeText(getActivity(), R.string.savetag_saveError, Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Reached only after the new file took the song's name, so the backup
                            // is no longer needed.
                            bakSong.delete();

                            //refetch metadata

                            MediaScannerConnection.scanFile(
                                    getActivity().getApplicationContext(),
                                    new String[]{oldSong.getAbsolutePath()},
                                    null,
                                    new ScanCompletedListener(TagEditorFragment.this));
                            // The rescan refreshes the media store with the new tags; the activity
                            // closes without waiting for the scan callback.
                            getActivity().finish();
                        }
                    }
                    // Runs in both modes and also for files without an ID3v2 tag: passes the
                    // current album and artist text to the activity and adds text watchers, which
                    // are added again on every call rather than replaced.
                    songEditor.setAlbumTag(albumField.getText().toString());
                    songEditor.setArtistTag(artistField.getText().toString());

                    artistField.addTextChangedListener(new ArtistTextWatcher(TagEditorFragment.this));
                    albumField.addTextChangedListener(new AlbumTextWatcher(TagEditorFragment.this));
                }
                 catch (com.mpatric.mp3agic.UnsupportedTagException e) {
                    e.printStackTrace();
                    // Errors while loading only print a stack trace; a failed save also shows a
                    // toast.
                    if (editFlag == 123) Toast.makeText(getActivity(), R.string.savetag_saveError, Toast.LENGTH_LONG).show();
                } catch (com.mpatric.mp3agic.InvalidDataException e) {
                    e.printStackTrace();
                    if (editFlag == 123) Toast.makeText(getActivity(), R.string.savetag_saveError, Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (editFlag == 123) Toast.makeText(getActivity(), R.string.savetag_saveError, Toast.LENGTH_LONG).show();
                } catch (com.mpatric.mp3agic.NotSupportedException e) {
                    e.printStackTrace();
                    if (editFlag == 123) Toast.makeText(getActivity(), R.string.savetag_saveError, Toast.LENGTH_LONG).show();
                }


    }

    /**
     * Converts the button's window position into coordinates relative to the content view and
     * starts the ripple there. Example: button at (900, 1500) and content at (0, 75) give (900,
     * 1425), and with the offsets the ripple starts at (916, 1390).
     */
    public void startExitAnimation(View v){
        overlayLayout = (LinearLayout)getActivity().findViewById(R.id.blockinka);
        overlayLayout.setVisibility(View.VISIBLE);
        View contentView = v.getRootView().findViewById(android.R.id.content);

        int[] fabLoc = new int[2];
        v.getLocationInWindow(fabLoc);
        int[] contentLoc = new int[2];
        contentView.getLocationInWindow(contentLoc);

        int fabX = fabLoc[0]-contentLoc[0];
        int fabY = fabLoc[1]-contentLoc[1];

        // The exit thread then waits 1.2 seconds before posting the save and finishing the
        // activity.
        rippleLayout.performRipple(new Point(fabX + 16, fabY - 35));
        new DelayedExitThread(this).start();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getActivity().getIntent().getExtras();
        // Assertions are normally disabled on Android, so missing extras would surface as a
        // NullPointerException on the next line.
        assert bundle != null;
        // A missing 'TAGPATH' extra gives an empty path.
        tagPath = bundle.getString("TAGPATH","");

        // The cast fails unless the host activity is an EditSong.
        songEditor = (EditSong)getActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        securePrefs = new EncryptedPrefs(getActivity(), "initial_pref", "YOUR_PREFS_SECRET", true);

        // With no network, the 'theme_tag' marker decides the unlock; otherwise a separate 'test'
        // entry does.
        useTestKey = !songEditor.isNetworkAvailable();

        if (useTestKey) {

            String offlineId = securePrefs.getString("theme_tag");
            // A missing marker leaves themeUnlocked false and both indexes at -1; a non-matching
            // one locks explicitly.
            if (offlineId != null) {
                if (offlineId.equals("This1t3mIS0wn3d")) {
                    themeUnlocked = true;
                    themeColorIndex = prefs.getInt("THEMECOLOR", -1);
                    fabColorIndex = prefs.getInt("EditFabcolor", -1);
                }
                else {
                    themeUnlocked = false;
                    fabColorIndex = -1;
                }
            }

        } else {

            String onlineId = securePrefs.getString("test");
            if (onlineId != null) {
                if (onlineId.equals("thisisonlyatestscenario")) {
                    themeUnlocked = true;
                    themeColorIndex = prefs.getInt("THEMECOLOR", -1);
                    fabColorIndex = prefs.getInt("EditFabcolor", -1);
                }
                else {
                    themeUnlocked = false;
                    fabColorIndex = -1;
                }
            }

        }

        // Ensures no theme color is used while locked, whichever branch ran.
        if (!themeUnlocked) {
            themeColorIndex = -1;
        }

        //Get color palette

        TypedArray ta = getResources().obtainTypedArray(R.array.colorPalette);
        // Same palette as the settings screen, so a stored index means the same color in both
        // places.
        palette = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            palette[i] = ta.getColor(i, 0);
        }
        ta.recycle();


        //set up fab button with the layout ripple effect

        rippleLayout = (MaterialRippleLayout)getActivity().findViewById(R.id.ripple_layout);
        // Both views are found through the activity, so its layout must contain R.id.fab and
        // R.id.ripple_layout.
        fab = (FloatingActionButton)getActivity().findViewById(R.id.fab);

        fab.setOnClickListener(new FabClickListener(this));

        // Default accent colors when no FAB color is stored or theming is locked; otherwise the
        // index selects the color for both button and ripple, so index 2 gives the third palette
        // entry.
        if(fabColorIndex == -1){
            fab.setColorNormal(getResources().getColor(R.color.main_colorAccent));
            fab.setColorPressed(getResources().getColor(R.color.main_colorAccentDarker));
            rippleLayout.setRippleColor(getResources().getColor(R.color.main_colorAccent));
        }
        else {
            fab.setColorNormal(palette[fabColorIndex]);
            fab.setColorPressed(getResources().getColor(R.color.main_text_color));
            rippleLayout.setRippleColor(palette[fabColorIndex]);
        }


        //initialize edittext fields and apply color from the theme
        pathLabel = (TextView)getActivity().findViewById(R.id.path_label);
        pathLabel.setText(tagPath);

        titleField = (MaterialEditText)getActivity().findViewById(R.id.title_editfield);
        artistField = (MaterialEditText)getActivity().findViewById(R.id.artist_editfield);
        albumField = (MaterialEditText)getActivity().findViewById(R.id.album_editfield);
        yearField = (MaterialEditText)getActivity().findViewById(R.id.year_editfield);
        trackField = (MaterialEditText)getActivity().findViewById(R.id.track_editfield);
        commentField = (MaterialEditText)getActivity().findViewById(R.id.comment_editfield);
        genreField = (MaterialAutoCompleteTextView)getActivity().findViewById(R.id.genre_editfield);

        // The chosen theme color tints every field, the heading and the path label; with -1 the
        // layout's own colors stay.
        if(themeColorIndex != -1) {
            primaryColor = palette[themeColorIndex];
            titleField.setPrimaryColor(primaryColor);
            albumField.setPrimaryColor(primaryColor);
            artistField.setPrimaryColor(primaryColor);
            yearField.setPrimaryColor(primaryColor);
            trackField.setPrimaryColor(primaryColor);
            commentField.setPrimaryColor(primaryColor);
            genreField.setPrimaryColor(primaryColor);
            ((LinearLayout) getActivity().findViewById(R.id.heading_image)).setBackgroundColor(primaryColor);
            pathLabel.setBackgroundColor(primaryColor);
        }


        //initialize genre autocomplete textview

        String[] genres = getResources().getStringArray(R.array.genreArray);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, genres);
        // Threshold 1 shows genre suggestions from the first typed character; every field is bound
        // before applyTags(321) loads the file into them just after.
        genreField.setThreshold(1);
        genreField.setAdapter(adapter);


        //activate the methods necessary to display the correct taginformation

        applyTags(321);



    }

}
