/*
 * Opens the EditSong editor on one tagged song and drives its cover search under Robolectric. That
 * covers the search dialog, the SelectAmazonCover screen it starts for a result, and the chosen
 * cover coming back to the editor and into the saved file. A local ProductSearchServer runs for
 * the whole class, and tests poll with await until the main looper, background search and picture
 * loading have settled. searchIntent keeps the intent started for a result, so the search screen's
 * answer can be handed back to the editor.
 */
package emme.audiotags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mpatric.mp3agic.ID3v24Tag;
import com.mpatric.mp3agic.Mp3File;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import amazon.ProductSearchServer;
import media.MediaStoreStub;

/** The cover search from the editor's cover tab, against the stand-in product search server. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(shadows = ShadowXml.class)
public class CoverSearchTest {
    private Context context;
    private File song;
    private EditSong editor;
    private Intent searchIntent;

    /**
     * Started once for the class; the one test that stops it restarts it in a finally block, so
     * later tests find it running.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ProductSearchServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ProductSearchServer.stop();
    }

    @Before
    public void openEditor() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Destroyed and reinitialised so that each test starts with a freshly configured image
        // loader.
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        song = taggedSong();
        // The editor reads the file to edit from the TAGPATH extra.
        editor = Robolectric.buildActivity(EditSong.class, new Intent().putExtra("TAGPATH", song.getPath())).setup().get();
    }

    @Test
    public void searchDialogIsPrefilledWithTheEditedValuesAndOfflineGivesANotice() {
        ((TextView) editor.findViewById(R.id.artist_editfield)).setText("ABBA Live");
        // The edited, unsaved artist must prefill the dialog, while the album comes from the tag.
        MaterialDialog dialog = openSearchDialog();
        assertEquals("ABBA Live", ((TextView) dialog.getCustomView().findViewById(R.id.amazonSearchArtistField)).getText().toString());
        assertEquals("Gold", ((TextView) dialog.getCustomView().findViewById(R.id.amazonSearchAlbumField)).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        searchIntent = shadowOf(editor).getNextStartedActivityForResult().intent;

        // Wifi goes off before the search starts, on a device with no mobile radio
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        SelectAmazonCover select = Robolectric.buildActivity(SelectAmazonCover.class, searchIntent).setup().get();
        // Offline, the search screen shows a network error toast and its cancel button.
        assertEquals(context.getString(R.string.amazon_network_error), ShadowToast.getTextOfLatestToast());
        assertNotNull(find(select.getWindow(), context.getString(R.string.searchcover_cancel)));
        dialog = openSearchDialog();
        // Offline, the editor's dialog has no search fields, only the no-internet message.
        assertNull(dialog.getCustomView());
        assertNotNull(find(dialog.getWindow(), context.getString(R.string.no_internet_dialog_content)));
    }

    @Test
    public void resultsShowProgressThenACardWithPicturePerItem() throws Exception {
        SelectAmazonCover select = search();
        // The progress dialog is already the latest dialog right after the search screen is set
        // up.
        assertSame(select.progressDialog, ShadowDialog.getLatestDialog());
        // Waits for two cards, each with a downloaded picture; once they are there the progress
        // dialog is gone.
        await(() -> pictures(select.getWindow()) == 2);
        assertFalse(select.progressDialog.isShowing());
        // The newline joins artist and label in one text view, and find must match that whole
        // text.
        for (String text : new String[] {"Gold", "More Gold", "ABBA\nPolydor"}) assertNotNull(find(select.getWindow(), text));
    }

    @Test
    public void chosenCoverGoesToTheTabTheCopyFolderAndTheSavedSong() throws Exception {
        // With copyIMG set, a chosen cover is also copied as a .jpg into album_images.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("copyIMG", true).commit();
        Drawable placeholder = ((ImageView) editor.findViewById(R.id.coverView)).getDrawable();
        SelectAmazonCover select = search();
        await(() -> pictures(select.getWindow()) == 2);
        // find returns the first select button in view order, so the first card is chosen.
        find(select.getWindow(), context.getString(R.string.searchcover_select)).performClick();

        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        // The result is delivered by hand, because the two activities were built separately.
        shadowOf(editor).receiveResult(searchIntent, Activity.RESULT_OK, result);
        // The chosen image replaces the placeholder drawable in the cover tab.
        assertNotSame(placeholder, ((ImageView) editor.findViewById(R.id.coverView)).getDrawable());
        File[] copies = new File(Environment.getExternalStorageDirectory(), "album_images").listFiles();
        assertTrue(copies.length == 1 && copies[0].getName().endsWith(".jpg"));

        // Saving completes asynchronously, so the test waits for the file's modification time to
        // change.
        long unsaved = song.lastModified();
        editor.findViewById(R.id.fab).performClick();
        await(() -> song.lastModified() != unsaved);
        // The embedded album image must equal, byte for byte, the Image extra the search screen
        // returned.
        assertArrayEquals(result.getByteArrayExtra("Image"), new Mp3File(song.getPath()).getId3v2Tag().getAlbumImage());
    }

    @Test
    public void noMatchOrNoServerEndsOnTheWelcomeCardAndReturnsNoPicture() throws Exception {
        String cancel = context.getString(R.string.searchcover_cancel);
        ((TextView) editor.findViewById(R.id.album_editfield)).setText("Nothing Like It");
        // An album with no match ends on the welcome card's cancel button, with the progress
        // dialog hidden.
        SelectAmazonCover select = search();
        await(() -> find(select.getWindow(), cancel) != null);
        assertFalse(select.progressDialog.isShowing());
        find(select.getWindow(), cancel).performClick();
        assertTrue(select.isFinishing());
        // Cancelling returns RESULT_CANCELED, so the editor receives no picture.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());

        // With no server the search fails with a toast and ends on the same card; back also
        // returns RESULT_CANCELED.
        ProductSearchServer.stop();
        try {
            SelectAmazonCover unreachable = search();
            await(() -> find(unreachable.getWindow(), cancel) != null);
            assertFalse(unreachable.progressDialog.isShowing());
            assertEquals("Search Failed!", ShadowToast.getTextOfLatestToast());
            unreachable.onBackPressed();
            assertTrue(unreachable.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(unreachable).getResultCode());
        } finally {
            ProductSearchServer.start();
        }
    }

    /** Search button, dialog confirmed as prefilled, and the started search screen. */
    private SelectAmazonCover search() {
        // Stores the started intent in searchIntent so a test can later deliver the screen's
        // result to the editor.
        openSearchDialog().getActionButton(DialogAction.POSITIVE).performClick();
        searchIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SelectAmazonCover.class, searchIntent).setup().get();
    }

    private MaterialDialog openSearchDialog() {
        editor.findViewById(R.id.fabSearch).performClick();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Cards showing a downloaded 300x300 picture. */
    private static int pictures(Window window) {
        int count = 0;
        for (View v : views(window.getDecorView())) {
            // Only bitmaps 300 pixels wide are counted, so images of other sizes are left out.
            if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap().getWidth() == 300) count++;
        }
        return count;
    }

    /**
     * Searches depth-first, parent before children, and returns the first TextView whose whole
     * text equals the given text, or null.
     */
    private static View find(Window window, String text) {
        for (View v : views(window.getDecorView())) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        }
        return null;
    }

    private static List<View> views(View v) {
        List<View> all = new ArrayList<>();
        all.add(v);
        // The loop runs only for view groups, so any other view adds just itself.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return all;
    }

    /** Lets the main looper, the search task and the image loader run until done, at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms give the 10 s limit; sleeping lets background threads progress, and
        // idling runs what they posted to the main looper.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the condition is still false at the limit.
        assertTrue(done.getAsBoolean());
    }

    /** A sample song, tagged, alone in the folder the media store stand-in serves. */
    private File taggedSong() throws Exception {
        // The raw copy is made beside the folder, not inside it, so the media store stub finds
        // only the tagged song.
        File folder = Files.createTempDirectory("songs").toFile(), raw = new File(folder.getParent(), folder.getName() + ".mp3");
        Files.copy(getClass().getResourceAsStream("/songs/morning_light.mp3"), raw.toPath(), StandardCopyOption.REPLACE_EXISTING);
        MediaStoreStub.setFolder(folder);
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreStub.class).create(media);
        File song = new File(folder, "song.mp3");
        // Tagged as artist ABBA and album Gold, the values the search dialog is expected to
        // prefill.
        Mp3File mp3 = new Mp3File(raw.getPath());
        ID3v24Tag tag = new ID3v24Tag();
        tag.setTitle("Song");
        tag.setArtist("ABBA");
        tag.setAlbum("Gold");
        mp3.setId3v2Tag(tag);
        mp3.save(song.getPath());
        return song;
    }
}
