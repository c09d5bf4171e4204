/*
 * onCreate binds a SimpleCursorAdapter to a media store query, wires the floating buttons, filter
 * bar and listeners, adds the ad banner and starts billing setup. openFilterWithQuery swaps the
 * adapter's cursor whenever the filter text changes. Taps on a row and file picker results both
 * end in editSong, which starts EditSong with the path in the "TAGPATH" extra. Back presses go
 * through fabMenu first, then the exitPending flag: the first press only arms it, and a second
 * press while it is set asks to confirm exit.
 */
package emme.audiotags;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.rengwuxian.materialedittext.MaterialEditText;

import emme.audiotags.util.BillingHelper;
import emme.audiotags.util.EncryptedPrefs;

/**
 * The launcher: lists the songs of the media store, filters them, opens one in EditSong, and
 * checks the owned items to show or remove the ad banner.
 */
public class ChooseSong extends android.support.v7.app.AppCompatActivity {

    /**
     * Request code for the file picker; onActivityResult ignores results with any other code.
     */
    static final int PICK_AUDIO = 7;
    /**
     * SimpleCursorAdapter needs a column named "_id", which _ID supplies; DATA holds the file path
     * that SongClickListener passes to editSong.
     */
    private static final String[] COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA};

    Toolbar toolbar;
    FloatingActionsMenu fabMenu;
    FloatingActionButton playFab;
    MaterialEditText searchEditText;
    View anchorView;
    /**
     * Read by positionReveal: true puts the filter bar at index 1 of its parent, false puts it
     * just before the last child.
     */
    boolean revealFromTop = true;
    /**
     * Set by the first back press and reset by a runnable posted 2000 ms later; while set, another
     * back press opens the exit dialog.
     */
    boolean exitPending = false;
    boolean colorUiFlag = false;
    BillingHelper licenseChecker;
    OwnedItemsListener themeHelper;
    EncryptedPrefs adPrefs;
    EncryptedPrefs keyPrefs;
    ViewGroup adContainer;
    View adView;
    private View filterBar;
    private SimpleCursorAdapter songAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_song);
        toolbar = (Toolbar) findViewById(R.id.cs_toolbar);
        setSupportActionBar(toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbarTitleTV)).setText(R.string.chooser);
        // The image loader is one instance per process, so it is initialised only if an earlier
        // start has not done it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }

        // Starts with no cursor and flags 0, so the adapter registers no content observer;
        // openFilterWithQuery supplies and replaces the cursor.
        songAdapter = new SimpleCursorAdapter(this, R.layout.song_item, null,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                new int[]{R.id.song_title, R.id.song_artist}, 0);
        ListView songList = (ListView) findViewById(R.id.cs_song_list);
        songList.setAdapter(songAdapter);
        songList.setOnItemClickListener(new SongClickListener(this));
        // An empty query lists every song, sorted by title.
        openFilterWithQuery("");

        fabMenu = (FloatingActionsMenu) findViewById(R.id.cs_fab_menu);
        findViewById(R.id.cs_fab_search).setOnClickListener(new CustomTagDialogClickListener(this));
        findViewById(R.id.cs_fab_filter).setOnClickListener(new FilterClickListener(this));
        findViewById(R.id.cs_fab_file).setOnClickListener(new FilePickerClickListener(this));
        playFab = (FloatingActionButton) findViewById(R.id.cs_fab_settings);
        playFab.setOnClickListener(new SettingsOpenClickListener(this));
        filterBar = findViewById(R.id.cs_filter_bar);
        ((EditText) findViewById(R.id.cs_filter_text)).addTextChangedListener(new FilterTextWatcher(this));
        findViewById(R.id.cs_filter_toggle).setOnClickListener(new ToggleClickListener(this));

        adContainer = (ViewGroup) findViewById(R.id.cs_ad_container);
        adView = new ads.AdBanner(this);
        adContainer.addView(adView);
        // Both objects wrap the same "initial_pref" preferences file, each with its own secret.
        adPrefs = new EncryptedPrefs(this, "initial_pref", "YOUR_PREFS_SECRET", true);
        keyPrefs = new EncryptedPrefs(this, "initial_pref", "YOUR_STATE_PREFS_SECRET", true);
        // The store's public key; this project has none, so every purchase verification fails.
        keyPrefs.put("Initstate", "YOUR_LICENSE_KEY");
        // trim strips whitespace around the stored key before BillingHelper gets it.
        licenseChecker = new BillingHelper(this, keyPrefs.getString("Initstate").trim());
        themeHelper = new OwnedItemsListener(this);
        licenseChecker.startSetup(new BillingSetupListener2(this));

        RatePrompts.appLaunched(this);
    }

    /** Shows the songs whose title, artist or album contain the text; all songs when it is empty. */
    void openFilterWithQuery(String text) {
        String selection = null;
        String[] args = null;
        if (text.length() > 0) {
            // Backslash is escaped first so the backslashes added for % and _ are not doubled; for
            // example "50%_off" becomes "%50\%\_off%", which matches those characters literally
            // anywhere in the column.
            String like = "%" + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
            selection = MediaStore.Audio.Media.TITLE + " LIKE ? ESCAPE '\\' OR " + MediaStore.Audio.Media.ARTIST
                    + " LIKE ? ESCAPE '\\' OR " + MediaStore.Audio.Media.ALBUM + " LIKE ? ESCAPE '\\'";
            // One argument per LIKE, so a song matches if any of title, artist or album contains
            // the text.
            args = new String[]{like, like, like};
        }
        // changeCursor closes the previous cursor, so each new query releases the last one.
        songAdapter.changeCursor(getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                COLUMNS, selection, args, MediaStore.Audio.Media.TITLE));
    }

    void hideKeyboard() {
        // Falls back to the decor view's window token when searchEditText was never set.
        View focused = searchEditText != null ? searchEditText : getWindow().getDecorView();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    void openSearchFilter() {
        fabMenu.collapse();
        filterBar.setVisibility(View.VISIBLE);
        findViewById(R.id.cs_filter_text).requestFocus();
    }

    /** Puts the filter bar above the list or below it, and points the toggle's arrow the other way. */
    void positionReveal(View v) {
        // Removing first makes the child count one smaller: with children A, bar, B, C, removal
        // leaves three, so index 2 puts the bar just before C.
        ViewGroup root = (ViewGroup) filterBar.getParent();
        root.removeView(filterBar);
        root.addView(filterBar, revealFromTop ? 1 : root.getChildCount() - 1);
        ((ImageButton) v).setImageResource(revealFromTop ? android.R.drawable.arrow_down_float
                : android.R.drawable.arrow_up_float);
    }

    void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.browse)), PICK_AUDIO);
    }

    /** Opens the song at that path in the editor. */
    void editSong(String path) {
        startActivity(new Intent(this, EditSong.class).putExtra("TAGPATH", path));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a Uri open nothing.
        if (requestCode != PICK_AUDIO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // A file Uri already carries the path; other Uris are queried for their DATA column.
        if ("file".equals(uri.getScheme())) {
            editSong(uri.getPath());
            return;
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null);
        // A null cursor or one with no row opens nothing, and the cursor is closed either way.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                editSong(cursor.getString(0));
            }
            cursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        if (fabMenu.isExpanded()) {
            fabMenu.collapse();
        } else if (exitPending) {
            new MaterialDialog.Builder(this)
                    .title(R.string.exit)
                    .content(R.string.exitnotsafe)
                    .positiveText(R.string.yes)
                    .negativeText(android.R.string.cancel)
                    .callback(new ExitAppDialogCallback(this))
                    .show();
        } else {
            exitPending = true;
            Toast.makeText(this, R.string.back_exit, Toast.LENGTH_SHORT).show();
            // The 2000 ms window during which a second back press asks to exit.
            new Handler().postDelayed(new ResetBusyFlagRunnable(this), 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the billing helper, then changeCursor(null) closes the last song cursor.
        licenseChecker.dispose();
        songAdapter.changeCursor(null);
        super.onDestroy();
    }
}
