/*
 * Starts ChooseSong under Robolectric over a media store provider stub that serves two freshly
 * tagged MP3s, with the billing bind routed to its stub. The tests check the list, search, filter
 * bar, file pick, back-to-exit and rating prompt flows. Each test starts the activity through
 * start, which idles the main looper so that posted loads finish before any assertion. Dialogs are
 * taken as the latest one shown and driven by clicking their action buttons, then idling so their
 * callbacks run.
 */
package emme.audiotags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mpatric.mp3agic.ID3v24Tag;
import com.mpatric.mp3agic.Mp3File;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import emme.audiotags.util.EncryptedPrefs;
import media.MediaStoreStub;

/** The song list as the app starts it, over a media store of two tagged songs. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSongTest {
    /**
     * A fresh folder for each test, so tagged files never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Context context;
    private File morning;

    /**
     * The provider must be registered under MediaStore.AUTHORITY, and the billing stub registered,
     * before the activity is built and queries or binds them.
     */
    @Before
    public void stores() throws Exception {
        context = RuntimeEnvironment.getApplication();
        File songs = tmp.newFolder("songs");
        morning = song(songs, "morning_light.mp3", "Morning Light", "Ann Sun", "Dawn");
        // The album "Dusk 50%" contains a percent sign for the literal-match filter test.
        song(songs, "evening_hum.mp3", "Evening Hum", "Bob Moon", "Dusk 50%");
        MediaStoreStub.setFolder(songs);
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreStub.class).create(media);
        BillingStubs.register(RuntimeEnvironment.getApplication());
    }

    /**
     * Copies the sample to a temp file first, because the tagged result is saved to a different
     * path from its source.
     */
    private File song(File folder, String sample, String title, String artist, String album) throws Exception {
        File copy = tmp.newFile();
        Files.copy(getClass().getResourceAsStream("/songs/" + sample), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Mp3File mp3 = new Mp3File(copy);
        ID3v24Tag tag = new ID3v24Tag();
        tag.setTitle(title);
        tag.setArtist(artist);
        tag.setAlbum(album);
        mp3.setId3v2Tag(tag);
        File song = new File(folder, sample);
        mp3.save(song.getPath());
        return song;
    }

    private ChooseSong start() {
        ChooseSong songs = Robolectric.buildActivity(ChooseSong.class).setup().get();
        idle();
        return songs;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Column 1 of each row is read as the title, as the assertions rely on.
     */
    private static List<String> titles(Activity songs) {
        ListView list = songs.findViewById(R.id.cs_song_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(((Cursor) list.getItemAtPosition(i)).getString(1));
        }
        return titles;
    }

    private static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, DialogAction action) {
        ((MaterialDialog) dialog).getActionButton(action).performClick();
        idle();
    }

    /**
     * The editor learns which file to open from the TAGPATH extra.
     */
    private String nextEditedPath(Activity songs) {
        Intent edit = shadowOf(songs).getNextStartedActivity();
        assertEquals(EditSong.class.getName(), edit.getComponent().getClassName());
        return edit.getStringExtra("TAGPATH");
    }

    @Test
    public void listShowsSongsAndTapOpensEditor() {
        // Destroyed first, so the following assertion proves that the activity itself initialises
        // the image loader.
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
        ChooseSong songs = start();
        assertTrue(ImageLoader.getInstance().isInited());
        // Titles come in this order, so position 1 is Morning Light, and the editor must receive
        // that file.
        assertEquals(Arrays.asList("Evening Hum", "Morning Light"), titles(songs));
        ListView list = songs.findViewById(R.id.cs_song_list);
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        assertEquals(morning.getAbsolutePath(), nextEditedPath(songs));
    }

    @Test
    public void searchDialogNarrowsListAndCancelHidesKeyboard() {
        ChooseSong songs = start();
        // Expands the menu so the next assertion can show that choosing search collapses it.
        songs.fabMenu.getChildAt(0).performClick();
        songs.findViewById(R.id.cs_fab_search).performClick();
        assertFalse(songs.fabMenu.isExpanded());
        // "moon" matches only the artist Bob Moon.
        songs.searchEditText.setText("moon");
        press(latestDialog(), DialogAction.POSITIVE);
        assertEquals(Arrays.asList("Evening Hum"), titles(songs));

        songs.findViewById(R.id.cs_fab_search).performClick();
        InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown by hand so that cancelling can be seen to hide it.
        keyboard.showSoftInput(songs.searchEditText, 0);
        press(latestDialog(), DialogAction.NEGATIVE);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void filterBarNarrowsAsYouTypeAndToggleMovesIt() {
        ChooseSong songs = start();
        View bar = songs.findViewById(R.id.cs_filter_bar);
        assertEquals(View.GONE, bar.getVisibility());
        songs.findViewById(R.id.cs_fab_filter).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        ((EditText) songs.findViewById(R.id.cs_filter_text)).setText("daw");
        // Checked without idling, so typing filters at once; "daw" matches only the album Dawn.
        assertEquals(Arrays.asList("Morning Light"), titles(songs));

        ViewGroup root = (ViewGroup) bar.getParent();
        View list = songs.findViewById(R.id.cs_song_list);
        // The first press moves the bar below the list's container and clears revealFromTop; the
        // second press moves it back above.
        songs.findViewById(R.id.cs_filter_toggle).performClick();
        assertFalse(songs.revealFromTop);
        assertTrue(root.indexOfChild(bar) > root.indexOfChild((View) list.getParent()));
        songs.findViewById(R.id.cs_filter_toggle).performClick();
        assertTrue(root.indexOfChild(bar) < root.indexOfChild((View) list.getParent()));
    }

    @Test
    public void pickedFileOpensEditor() {
        ChooseSong songs = start();
        songs.findViewById(R.id.cs_fab_file).performClick();
        Intent chooser = shadowOf(songs).getNextStartedActivityForResult().intent;
        Intent ask = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        assertEquals("audio/*", ask.getType());
        // Looks up the media store id of Morning Light so the chosen content URI is one the
        // provider can resolve to its file.
        Cursor row = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.TITLE + " = ?", new String[]{"Morning Light"}, null);
        row.moveToFirst();
        long id = row.getLong(0);
        row.close();
        // The picker answers with a content URI, yet the editor must receive the absolute file
        // path.
        shadowOf(songs).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)));
        assertEquals(morning.getAbsolutePath(), nextEditedPath(songs));
    }

    @Test
    public void settingsButtonOpensSettings() {
        ChooseSong songs = start();
        // The view held in playFab is the one that opens settings.
        songs.playFab.performClick();
        assertEquals(MyPreferenceActivity.class.getName(), shadowOf(songs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backCollapsesMenuThenArmsThenAsksToExit() {
        ChooseSong songs = start();
        songs.fabMenu.getChildAt(0).performClick();
        // With the menu open, back only collapses it and does not arm the exit.
        songs.onBackPressed();
        assertFalse(songs.fabMenu.isExpanded());
        assertFalse(songs.exitPending);

        songs.onBackPressed();
        assertTrue(songs.exitPending);
        assertEquals(songs.getString(R.string.back_exit), ShadowToast.getTextOfLatestToast());
        // 1999 ms later the exit is still armed, so the third back opens the exit dialog rather
        // than arming again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(songs.exitPending);
        Dialog before = ShadowDialog.getLatestDialog();
        songs.onBackPressed();
        MaterialDialog exit = latestDialog();
        assertNotSame(before, exit);
        assertTrue(exit.isShowing());
        assertEquals(songs.getString(R.string.yes), ((TextView) exit.getActionButton(DialogAction.POSITIVE)).getText().toString());

        // Dismissing clears exitPending after one looper step, so the next back arms again and
        // opens no new dialog.
        exit.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(songs.exitPending);
        songs.onBackPressed();
        assertSame(exit, latestDialog());
    }

    @Test
    public void unpaidStartKeepsBannerAndStoresKeyState() {
        ChooseSong songs = start();
        assertSame(songs.adView, songs.adContainer.getChildAt(0));
        assertEquals(1, songs.adContainer.getChildCount());
        // On an unpaid start both preference stores hold the literal string "null", and the colour
        // flag stays off.
        assertEquals("null", songs.keyPrefs.getString("tag_ad"));
        assertEquals("null", songs.adPrefs.getString("test"));
        assertFalse(songs.colorUiFlag);
        // Initstate must be readable from initial_pref, with encrypted names, under the given
        // secret.
        assertTrue(new EncryptedPrefs(context, "initial_pref", "YOUR_STATE_PREFS_SECRET", true).getString("Initstate") != null);
    }

    @Test
    public void fifthStartAsksForRatingAndRateOpensStore() {
        // Records one launch fewer than the threshold, so starting the activity reaches it.
        for (int i = 1; i < RatePrompts.LAUNCHES_UNTIL_PROMPT; i++) {
            RatePrompts.appLaunched(context);
        }
        Dialog before = ShadowDialog.getLatestDialog();
        ChooseSong songs = start();
        MaterialDialog rate = latestDialog();
        assertNotSame(before, rate);
        press(rate, DialogAction.POSITIVE);
        Intent store = shadowOf(songs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate opens a view intent on this app's store page, and afterwards ten more launches
        // never prompt.
        assertTrue(store.getDataString().endsWith("id=emme.audiotags"));
        assertFalse(prompted(songs, 10));
    }

    /** Whether any of the next launches shows a rating dialog. */
    private static boolean prompted(Activity on, int launches) {
        // Compares the latest dialog by identity and stops at the first new one, so launches after
        // it are not counted.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < launches; i++) {
            RatePrompts.appLaunched(on);
            if (ShadowDialog.getLatestDialog() != before) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void ratingPromptLaterOrCancelAsksAgainAndNeverStopsIt() {
        // A plain activity hosts the dialogs, which keeps ChooseSong's own start out of the launch
        // count.
        Activity on = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs launches up to the threshold, which shows the prompt pressed next.
        prompted(on, RatePrompts.LAUNCHES_UNTIL_PROMPT);
        // Later restarts the count: one launch short of the threshold shows nothing, and the next
        // launch prompts.
        press(latestDialog(), DialogAction.NEUTRAL);
        assertFalse(prompted(on, RatePrompts.LAUNCHES_UNTIL_PROMPT - 1));
        assertTrue(prompted(on, 1));
        // Cancelling the dialog restarts the count in the same way.
        latestDialog().cancel();
        idle();
        assertFalse(prompted(on, RatePrompts.LAUNCHES_UNTIL_PROMPT - 1));
        assertTrue(prompted(on, 1));
        // Never ends prompting for good: twenty launches show no dialog.
        press(latestDialog(), DialogAction.NEGATIVE);
        assertFalse(prompted(on, 20));
    }

    @Test
    public void filterMatchesTitleArtistAlbumLiterallyAndEmptyShowsAll() {
        ChooseSong songs = start();
        // Matching ignores case and covers title, artist and album.
        songs.openFilterWithQuery("MORNING");
        assertEquals(Arrays.asList("Morning Light"), titles(songs));
        songs.openFilterWithQuery("ann s");
        assertEquals(Arrays.asList("Morning Light"), titles(songs));
        songs.openFilterWithQuery("50%");
        assertEquals(Arrays.asList("Evening Hum"), titles(songs));
        // "n_" matches nothing, although "ni" occurs in both titles, so the underscore is matched
        // literally and not as a one-character wildcard.
        songs.openFilterWithQuery("n_");
        assertEquals(Arrays.asList(), titles(songs));
        // Quotes and SQL keywords are matched as plain text and find nothing.
        songs.openFilterWithQuery("' OR 1=1 --");
        assertEquals(Arrays.asList(), titles(songs));
        // An empty query removes the filter.
        songs.openFilterWithQuery("");
        assertEquals(Arrays.asList("Evening Hum", "Morning Light"), titles(songs));
    }
}
