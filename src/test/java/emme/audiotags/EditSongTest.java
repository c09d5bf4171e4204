/*
 * Robolectric tests that open the song editor on generated MP3 files and check what it shows, what
 * it writes back, and how it is coloured. Each test builds a tagged song in a temporary folder,
 * starts the editor with the file's path as the TAGPATH extra, and then acts on its views.
 * Background work is drained by idling the main looper and polling. The @Before step rebuilds the
 * image loader and registers a media store provider over the same temporary folder, so both the
 * cover tests and picked images resolve to files the test created.
 */
package emme.audiotags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.ID3v24Tag;
import com.mpatric.mp3agic.Mp3File;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import emme.audiotags.util.EncryptedPrefs;
import media.MediaStoreStub;

/** The song editor (EditSong and its three tabs) as the song list opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditSongTest {
    /**
     * Each test gets a fresh folder, so songs, picked images and media store rows never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Context context;

    /**
     * Runs before every test; the image loader is a process-wide singleton, so it is torn down and
     * re-initialised here rather than reused from an earlier test.
     */
    @Before
    public void imageLoader() {
        context = RuntimeEnvironment.getApplication();
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        // The media store provider is pointed at the temporary folder before it is created, so its
        // image rows describe files written there.
        MediaStoreStub.setFolder(tmp.getRoot());
        // Registering under the media store authority makes the editor's content resolver queries,
        // and the one in pick, reach MediaStoreStub.
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreStub.class).create(media);
    }

    /**
     * Tab 2 is the lyrics tab; a tap on it must move the pager, and the blue indicator must then
     * follow a pager change made in code.
     */
    @Test
    public void tabsShowTheirPagesAndTheIndicatorFollows() throws Exception {
        EditSong editor = open(song(20, null));
        assertEquals(context.getString(R.string.songsave_font_title), text(editor, R.id.toolbarTitleTV));
        ViewGroup tabs = editor.findViewById(R.id.aes_sliding_tabs);
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals(context.getString(R.string.tab_lyrics), ((TextView) strip.getChildAt(2)).getText().toString());
        ViewPager pager = editor.findViewById(R.id.aes_pager);
        // Clicking the tab view, not calling setCurrentItem, checks that the strip forwards taps
        // to the pager.
        strip.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        int blue = context.getColor(R.color.holo_blue_dark);
        assertEquals(blue, indicator(tabs, strip.getChildAt(2)));
        // The second check moves the pager directly, so the indicator must track page changes from
        // either direction and leave tab 2 unmarked.
        pager.setCurrentItem(1);
        assertEquals(blue, indicator(tabs, strip.getChildAt(1)));
        assertNotEquals(blue, indicator(tabs, strip.getChildAt(2)));
    }

    /**
     * The fields mirror the tag that song writes, and the path label shows the file's full path.
     */
    @Test
    public void editorShowsTheTagAndThePathAndCompletesGenres() throws Exception {
        File song = song(20, null);
        EditSong editor = open(song);
        // texts joins the field values with "|", so one comparison covers all eight views in
        // order.
        assertEquals("Song|Artist|Album|3|1999|Rock|Nice|" + song.getPath(), texts(editor, R.id.title_editfield,
                R.id.artist_editfield, R.id.album_editfield, R.id.track_editfield, R.id.year_editfield,
                R.id.genre_editfield, R.id.comment_editfield, R.id.path_label));
        AutoCompleteTextView genre = editor.findViewById(R.id.genre_editfield);
        genre.setText("Fun");
        ListAdapter offered = genre.getAdapter();
        // The adapter filters off the main thread; waiting for a count between 1 and 9 skips both
        // the empty state and the unfiltered full genre list.
        await(() -> offered.getCount() > 0 && offered.getCount() < 10);
        assertEquals("Funk", offered.getItem(0));
    }

    /**
     * Saving must write the edited fields, including the composer field on the info tab, keep
     * untouched ones, close the editor, leave no .new or .bak file beside the song, and show the
     * same values on reopening.
     */
    @Test
    public void saveWritesTheFieldsTheInfoTabAndClosesAndReopeningShowsThem() throws Exception {
        File song = song(20, null);
        EditSong editor = open(song);
        ((TextView) editor.findViewById(R.id.title_editfield)).setText("New Title");
        ((TextView) editor.findViewById(R.id.album_editfield)).setText("New Album");
        ((TextView) editor.findViewById(R.id.siff_title_mat)).setText("New Composer");
        // getAlbumTag reads the current field text, not the tag on disk, so it already returns the
        // unsaved edit.
        assertEquals("New Album", editor.getAlbumTag());
        save(editor);
        assertTrue(editor.isFinishing());
        // Both sibling files are checked to be gone after a successful save.
        assertFalse(new File(song + ".new").exists() || new File(song + ".bak").exists());
        ID3v2 tag = new Mp3File(song).getId3v2Tag();
        assertEquals("New Title|New Album|New Composer|Artist", tag.getTitle() + "|" + tag.getAlbum() + "|"
                + tag.getComposer() + "|" + tag.getArtist());
        // A fresh editor reads the file again, so this proves the values came from disk and not
        // from the closed activity.
        assertEquals("New Title|New Composer", texts(open(song), R.id.title_editfield, R.id.siff_title_mat));

        // Deleting the song after the editor loaded it makes the save fail, which must end in the
        // save error toast rather than a crash.
        editor = open(song);
        assertTrue(song.delete());
        editor.findViewById(R.id.fab).performClick();
        await(() -> context.getString(R.string.savetag_saveError).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Empty title, year and album artist must remove those frames, so the library reads them back
     * as null, while an empty genre is saved as "Other" and the untouched artist survives.
     */
    @Test
    public void emptyFieldsAreClearedAndAnEmptyGenreSavesAsOther() throws Exception {
        File song = song(20, null);
        EditSong editor = open(song);
        for (int id : new int[] {R.id.title_editfield, R.id.year_editfield, R.id.genre_editfield, R.id.siff_artist_mat}) {
            ((TextView) editor.findViewById(id)).setText("");
        }
        save(editor);
        ID3v2 tag = new Mp3File(song).getId3v2Tag();
        assertEquals("null|null|Other|null|Artist", tag.getTitle() + "|" + tag.getYear() + "|"
                + tag.getGenreDescription() + "|" + tag.getAlbumArtist() + "|" + tag.getArtist());
    }

    /**
     * The info tab shows path, format, bitrate, sample rate and duration of the file, then album
     * artist, publisher and composer in the three editable fields.
     */
    @Test
    public void infoTabShowsTheFileDetailsAndThreeMoreFieldsInTheCondensedFont() throws Exception {
        File song = song(20, null);
        EditSong editor = open(song);
        // 20 frames of 24 ms last 480 ms, which shows as 00:00 because only whole seconds count.
        assertEquals(song.getPath() + "|mp3|32 kbps|48000 Hz|00:00|Album Artist|Label|Writer", texts(editor,
                R.id.siff_title_text, R.id.siff_format_text, R.id.siff_bitrate_text, R.id.siff_sample_rate_text,
                R.id.siff_duration_text, R.id.siff_artist_mat, R.id.siff_album_mat, R.id.siff_title_mat));
        // The condensed face must differ from the default one, and assertSame checks that the
        // title and duration views share one Typeface instance.
        Typeface condensed = ((TextView) editor.findViewById(R.id.siff_duration_text)).getTypeface();
        assertNotEquals(Typeface.DEFAULT, condensed);
        assertSame(condensed, ((TextView) editor.findViewById(R.id.siff_title_text)).getTypeface());
    }

    /**
     * 2709 frames × 24 ms = 65016 ms, which is 65 whole seconds and so "01:05".
     */
    @Test
    public void durationIsZeroPaddedMinutesAndSecondsAndTheDateFollowsThePattern() throws Exception {
        File song = song(2709, null);
        // GregorianCalendar months start at 0, so 2 is March; the expected text is formatted with
        // the same resource pattern the editor uses.
        GregorianCalendar modified = new GregorianCalendar(2021, 2, 4, 5, 6);
        assertTrue(song.setLastModified(modified.getTimeInMillis()));
        EditSong editor = open(song);
        assertEquals("01:05", text(editor, R.id.siff_duration_text));
        String pattern = context.getString(R.string.float_point_value_threesDate);
        assertEquals(new SimpleDateFormat(pattern).format(modified.getTime()), text(editor, R.id.siff_date_text));
    }

    /**
     * A 40-pixel-wide cover is shown at its own size, while the placeholder is 96 pixels wide,
     * both after Remove and for a song without a picture.
     */
    @Test
    public void coverTabShowsThePictureOrThePlaceholderAndPicksAnImage() throws Exception {
        EditSong editor = open(song(20, jpeg(40, 30)));
        assertEquals(40, cover(editor).getWidth());
        editor.findViewById(R.id.removeCoverBtn).performClick();
        assertEquals(96, cover(editor).getWidth());
        assertEquals(96, cover(open(song(20, null))).getWidth());

        // The drawable before the pick is kept so the wait can detect its replacement, which the
        // image loader delivers asynchronously.
        Drawable before = ((ImageView) editor.findViewById(R.id.coverView)).getDrawable();
        Intent chooser = pick(editor, jpeg(1200, 800));
        // The editor starts a chooser whose EXTRA_INTENT wraps an ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        await(() -> ((ImageView) editor.findViewById(R.id.coverView)).getDrawable() != before);
    }

    /**
     * Three songs share one picture: saving unchanged keeps the exact bytes, Remove drops the
     * frame, and a picked 1200×800 image is stored scaled down.
     */
    @Test
    public void saveKeepsRemovesOrReplacesTheCover() throws Exception {
        byte[] picture = jpeg(40, 30);
        File kept = song(20, picture), removed = song(20, picture), replaced = song(20, picture);
        // Saving an editor with no cover action must write back the same image bytes, compared
        // byte for byte.
        save(open(kept));
        assertArrayEquals(picture, new Mp3File(kept).getId3v2Tag().getAlbumImage());

        EditSong editor = open(removed);
        editor.findViewById(R.id.removeCoverBtn).performClick();
        save(editor);
        assertNull(new Mp3File(removed).getId3v2Tag().getAlbumImage());

        editor = open(replaced);
        pick(editor, jpeg(1200, 800));
        save(editor);
        byte[] saved = new Mp3File(replaced).getId3v2Tag().getAlbumImage();
        Bitmap downsampled = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // 1200×800 comes back as 300×200, a quarter of each side.
        assertEquals("300x200", downsampled.getWidth() + "x" + downsampled.getHeight());
    }

    /**
     * Back with unsaved edits asks first; the negative button closes only the dialog, the positive
     * one leaves, and neither writes the title.
     */
    @Test
    public void backAsksAndOnlyConfirmLeavesWithoutSaving() throws Exception {
        File song = song(20, null);
        EditSong editor = open(song);
        ((TextView) editor.findViewById(R.id.title_editfield)).setText("Unsaved");
        editor.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        // The dialog must be dismissed and the editor still running after the negative button.
        assertFalse(dialog.isShowing() || editor.isFinishing());
        editor.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(editor.isFinishing());
        // The file still holds the original title, so leaving through the dialog did not save.
        assertEquals("Song", new Mp3File(song).getId3v2Tag().getTitle());
    }

    /**
     * Colour choices in the default preferences are ignored until the owned flag is in the
     * encrypted store; with it, the editor takes them both with the network up and with WiFi and
     * mobile reported disconnected.
     */
    @Test
    public void ownedThemeColoursTheEditorOnlineAndOfflineAndOtherwiseTheDefaultLook() throws Exception {
        // Index 2 picks the theme colour and index 3 the button colour; the first editor opens
        // before the owned flag exists and must ignore both.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("THEMECOLOR", 2).putInt("EditFabcolor", 3).commit();
        EditSong plain = open(song(20, null));
        int grey = context.getColor(R.color.dark_grey);
        assertEquals(grey, background(plain, R.id.aes_sliding_tabs));
        assertEquals(grey, background(plain, R.id.heading_image));
        assertEquals(context.getColor(R.color.main_colorAccent), fab(plain));
        // Without the owned theme the cover tab has no background drawable at all.
        assertNull(plain.findViewById(R.id.coverTab).getBackground());

        // Uses the same store name and secret as SettingsTest's themeStore, so both suites read
        // and write one flag.
        EncryptedPrefs flags = new EncryptedPrefs(context, "initial_pref", "YOUR_PREFS_SECRET", true);
        flags.put("theme_tag", "This1t3mIS0wn3d");
        flags.put("test", "thisisonlyatestscenario");
        int[] theme = colors(R.array.theme_colors), palette = colors(R.array.colorPalette);
        // The first pass runs with the default connectivity; the second marks both WiFi and mobile
        // disconnected, and the flags stay set for both passes.
        for (boolean online : new boolean[] {true, false}) {
            if (!online) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
                    shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                            type, 0, false, NetworkInfo.State.DISCONNECTED));
                }
            }
            EditSong themed = open(song(20, null));
            // Toolbar, tabs and status bar take entry 2 of theme_colors.
            assertEquals(theme[2], background(themed, R.id.aes_toolbar));
            assertEquals(theme[2], background(themed, R.id.aes_sliding_tabs));
            assertEquals(theme[2], themed.getWindow().getStatusBarColor());
            // The heading image and the title field's tint take entry 2 of colorPalette, a
            // different array from the toolbar colours.
            assertEquals(palette[2], background(themed, R.id.heading_image));
            assertEquals(palette[2], themed.findViewById(R.id.title_editfield).getBackgroundTintList().getDefaultColor());
            assertEquals(palette[3], fab(themed));
            // The cover tab's colour comes from the preference value array at the same index 2.
            assertEquals(colors(R.array.preferences_theme_values)[2], background(themed, R.id.coverTab));
        }
    }

    /**
     * setup runs the activity through create, start and resume, and the idle then runs the work it
     * posted, such as loading the tag.
     */
    private EditSong open(File song) {
        EditSong editor = Robolectric.buildActivity(EditSong.class, new Intent().putExtra("TAGPATH", song.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** Taps the save button and waits until the file is written and scanned. */
    private static void save(EditSong editor) throws Exception {
        String path = editor.getIntent().getStringExtra("TAGPATH");
        // Clearing the scanner's recorded paths first stops a path from an earlier save in the
        // same test from ending the wait early.
        ShadowMediaScannerConnection.reset();
        editor.findViewById(R.id.fab).performClick();
        // The blocking overlay must show at once after the tap, before the save has finished.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.blockinka).getVisibility());
        // The media scanner is asked for the path only after the write, so its appearance marks
        // the end of the save.
        await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(path));
    }

    /** Taps the pick button and answers the image chooser with the media store's row of a picture in its folder. */
    private Intent pick(EditSong editor, byte[] jpeg) throws Exception {
        // TemporaryFolder.newFile fails when the name already exists, so each test may call pick
        // once.
        File image = tmp.newFile("picked.jpg");
        Files.write(image.toPath(), jpeg);
        // Looks up the provider's row for the new file by its data path; the row id gives the
        // content URI a gallery would return.
        Cursor row = editor.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + " = ?", new String[]{image.getPath()}, null);
        assertTrue(row.moveToFirst());
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
        row.close();
        editor.findViewById(R.id.fabPickCover).performClick();
        // The tap must have started an activity for result, and its intent is the chooser that
        // this helper returns.
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Replying with RESULT_OK and the image URI plays the user choosing that picture.
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        return chooser;
    }

    /** A tagged song of silent MPEG-1 layer III frames (32 kbps, 48 kHz, 24 ms each). */
    private File song(int frames, byte[] picture) throws Exception {
        // The frames go to raw and the tagged copy is saved beside the empty file song, with a
        // .mp3 extension.
        File raw = tmp.newFile(), song = tmp.newFile();
        // At 32 kbps and 48 kHz a layer III frame is 144 × 32000 / 48000 = 96 bytes; only the
        // first three header bytes are set and the rest stays zero.
        byte[] frame = new byte[96];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = 0x14;
        try (FileOutputStream out = new FileOutputStream(raw)) {
            for (int i = 0; i < frames; i++) out.write(frame);
        }
        Mp3File mp3 = new Mp3File(raw);
        ID3v24Tag tag = new ID3v24Tag();
        tag.setTitle("Song");
        tag.setArtist("Artist");
        tag.setAlbum("Album");
        tag.setTrack("3");
        tag.setYear("1999");
        tag.setGenreDescription("Rock");
        tag.setComment("Nice");
        tag.setAlbumArtist("Album Artist");
        tag.setPublisher("Label");
        tag.setComposer("Writer");
        // picture may be null; the cover tests use that for a song without a picture.
        tag.setAlbumImage(picture, "image/jpeg");
        mp3.setId3v2Tag(tag);
        // The tag is saved to a new path instead of over raw, the file Mp3File read.
        mp3.save(song.getPath() + ".mp3");
        return new File(song.getPath() + ".mp3");
    }

    /**
     * Encodes a blank bitmap of the given size as JPEG at quality 90, which is enough for the size
     * checks.
     */
    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Fails with a ClassCastException if the cover view holds anything but a bitmap drawable.
     */
    private static Bitmap cover(EditSong editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.coverView)).getDrawable()).getBitmap();
    }

    /** The colour drawn at the bottom edge of the tab strip, under the middle of the tab. */
    private static int indicator(View tabs, View tab) {
        // The whole strip is drawn into a bitmap of its own size, so the indicator line is read as
        // pixels.
        Bitmap drawn = Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888);
        tabs.draw(new Canvas(drawn));
        // The x position is the tab's centre minus the strip's scroll offset; a tab from 200 to
        // 400 with a scroll of 50 is sampled at x = 250 on the bottom row.
        return drawn.getPixel((tab.getLeft() + tab.getRight()) / 2 - tabs.getScrollX(), tabs.getHeight() - 1);
    }

    /**
     * Only works for views whose background is a plain colour drawable.
     */
    private static int background(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /**
     * The button background is a drawable with states; getCurrent gives the gradient for the
     * present state, and its colour list's default is the fill.
     */
    private static int fab(Activity activity) {
        return ((GradientDrawable) activity.findViewById(R.id.fab).getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /**
     * Colours missing from the array come back as 0; the typed array is recycled after reading.
     */
    private int[] colors(int arrayId) {
        android.content.res.TypedArray array = context.getResources().obtainTypedArray(arrayId);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) colors[i] = array.getColor(i, 0);
        array.recycle();
        return colors;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String texts(Activity activity, int... ids) {
        StringBuilder all = new StringBuilder();
        // The separator goes before every value except the first, so ids giving "Song" and
        // "Artist" yield "Song|Artist".
        for (int id : ids) all.append(all.length() > 0 ? "|" : "").append(text(activity, id));
        return all.toString();
    }

    /** Lets the main looper and background threads run until done, at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms give the 10 second limit; the predicate is checked before each
        // sleep, so a condition already true costs nothing.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Idling after each sleep delivers results that background threads posted to the main
            // looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last check fails the test with a plain assertion error when the time runs out.
        assertTrue(done.getAsBoolean());
    }
}
