/*
 * Builds the song-editing screen: a toolbar, a sliding tab strip and a pager whose file, art and
 * lyrics pages come from TabPagerAdapter. The pages share their state through this activity: they
 * push edited tag text, cover bytes, cover mime type and the modified and coverChanged flags
 * through the setters, and read them back through the getters. onCreate picks an optional theme
 * color by checking a flag in an encrypted store, with the key chosen by whether a network is up,
 * then paints the action bar, system bars and tab strip. Pressing back opens a confirm dialog
 * instead of leaving.
 */
package emme.audiotags;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import emme.audiotags.tabs.SlidingTabLayout;
import emme.audiotags.tabs.SystemBarTintManagerCompat;
import emme.audiotags.tabs.TabPagerAdapter;

public class EditSong extends android.support.v7.app.AppCompatActivity {

    /**
     * Written by the pages through setModified and read back through isModified; this activity
     * never changes it itself.
     */
    boolean modified = false;
    private String[] tabTitles;
    private Toolbar toolbar;
    private int[] themeColors;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    SharedPreferences prefs;
    emme.audiotags.util.EncryptedPrefs secureStore;
    boolean coverChanged;
    /**
     * Raw cover image bytes shared between the pages; coverChanged and coverMimeType travel with
     * them.
     */
    byte[] imageData;
    boolean offlineMode;
    boolean themeEnabled = false;
    private String artistTag;
    private String albumTag;
    private String placeholder = "";
    private String coverMimeType;
    private String albumArtistTag;
    private String publisherTag;
    private String composerTag;
    int defaultTab = 0;
    /**
     * Stays -1 unless a theme flag matched in onCreate; otherwise it is the THEMECOLOR preference,
     * used as an index into themeColors.
     */
    int themeColorIndex = -1;

    /**
     * Used only on API 19, where the status bar cannot be colored directly, so it is made
     * translucent and a tint view is drawn behind it.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean translucent) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Setting uses |= and clearing uses &= ~, so only the translucent-status bit changes and
        // the window's other flags are kept.
        if(translucent) {
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        // Changes to the attributes object take effect only once it is written back to the window.
        window.setAttributes(attributes);
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public void setArtistTag(String artistTag) {
        this.artistTag = artistTag;
    }

    public void setCoverChanged(boolean coverChanged) {
        this.coverChanged = coverChanged;
    }

    public void setAlbumTag(String albumTag) {
        this.albumTag = albumTag;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setCoverMimeType(String coverMimeType) {
        this.coverMimeType = coverMimeType;
    }

    public void setPublisherTag(String publisherTag) {
        this.publisherTag = publisherTag;
    }

    public void setComposerTag(String composerTag) {
        this.composerTag = composerTag;
    }

    public void setAlbumArtistTag(String albumArtistTag) {
        this.albumArtistTag = albumArtistTag;
    }

    public String getArtistTag() {
        return artistTag;
    }

    public String getAlbumTag() {
        return albumTag;
    }

    public byte[] getImageData() { return imageData; }

    public String getCoverMimeType() {
        return coverMimeType;
    }

    public String getPublisherTag() {
        return publisherTag;
    }

    public String getComposerTag() {
        return composerTag;
    }

    /**
     * Back never leaves directly; the dialog's positive and negative choices go to
     * FinishOnConfirmCallback.
     */
    @Override
    public void onBackPressed() {
        new MaterialDialog.Builder(this)
                .title(R.string.songsave_exit_message)
                .iconRes(R.drawable.dialog_warning)
                .content(R.string.songsave_exit_title)
                .positiveText(R.string.fieldsupdate_exit_confirm)
                .negativeText(android.R.string.cancel)
                .callback(new FinishOnConfirmCallback(this))
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_song);
        super.onCreate(savedInstanceState);
        // These three labels go to TabPagerAdapter below, in file, art, lyrics order.
        tabTitles = new String[] {getResources().getString(R.string.tab_file),
                getResources().getString(R.string.tab_art),
                getResources().getString(R.string.tab_lyrics)};
        toolbar = (Toolbar)findViewById(R.id.aes_toolbar);
        TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.toolbarTitleTV);
        if(toolbar != null) {
            setSupportActionBar(toolbar);
        }
        toolbarTitle.setText(getResources().getString(R.string.songsave_font_title));
        tabLayout = (SlidingTabLayout) findViewById(R.id.aes_sliding_tabs);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Opens the encrypted store that holds the theme flags checked below.
        secureStore = new emme.audiotags.util.EncryptedPrefs(this, "initial_pref", "YOUR_PREFS_SECRET", true);
        String colorUUI = secureStore.getString("ColorUUI");
        if(colorUUI != null) {
            if(colorUUI.equals("true")) {}
        }
        // The network state decides which key is read: offline reads "theme_tag", online reads
        // "test", and each must equal its own expected string to turn the theme on.
        offlineMode = !isNetworkAvailable();
        if(offlineMode) {
            System.out.println("offline check");
            String themeValue = secureStore.getString("theme_tag");
            if(themeValue != null) {
                if(themeValue.equals("This1t3mIS0wn3d")) {
                    themeEnabled = true;
                    // With no THEMECOLOR saved the default -1 comes back, which still means no
                    // theme color.
                    themeColorIndex = prefs.getInt("THEMECOLOR", -1);
                }else{
                    themeEnabled = false;
                }
            }
        }else{
            System.out.println("online check");
            String themeValueOnline = secureStore.getString("test");
            if(themeValueOnline != null) {
                if(themeValueOnline.equals("thisisonlyatestscenario")) {
                    themeEnabled = true;
                    themeColorIndex = prefs.getInt("THEMECOLOR", -1);
                }else{
                    themeEnabled = false;
                }
            }
        }
        // A missing stored value leaves themeEnabled false, so this guarantees the -1 "no color"
        // index whenever the flag did not match.
        if(!themeEnabled) themeColorIndex = -1;
        // Copies the theme_colors resource into a plain int array (entries that are not colors
        // read as 0); the TypedArray must be recycled only after every read.
        TypedArray colorArray = getResources().obtainTypedArray(R.array.theme_colors);
        themeColors = new int[colorArray.length()];
        for(int i=0; i < colorArray.length(); i++) {
            themeColors[i] = colorArray.getColor(i, 0);
        }
        colorArray.recycle();
        // Without a theme color only API 19 needs work: the title is pushed 50 px down so it
        // clears the translucent status bar, and the bar is tinted dark grey.
        if(themeColorIndex == -1) {
            if (Build.VERSION.SDK_INT == 19) {
                toolbarTitle.setPadding(0, 50, 0, 0);
                setTranslucentStatus(true);
                SystemBarTintManagerCompat tintManager = new SystemBarTintManagerCompat(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(R.color.dark_grey);
            }
        }else{
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(themeColors[themeColorIndex]));
            // API 21 and up color the status and navigation bars directly; API 19 falls back to
            // the translucent bar plus tint view, again shifting the title down.
            if(Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(themeColors[themeColorIndex]);
                getWindow().setNavigationBarColor(themeColors[themeColorIndex]);
            }else if(Build.VERSION.SDK_INT == 19) {
                toolbarTitle.setPadding(0, 50, 0, 0);
                setTranslucentStatus(true);
                SystemBarTintManagerCompat tintManager = new SystemBarTintManagerCompat(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(themeColors[themeColorIndex]);
            }
        }
        viewPager = (ViewPager) findViewById(R.id.aes_pager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabTitles));
        tabLayout.setViewPager(viewPager);
        // The tab strip follows the same choice as the bars: dark grey with no theme, otherwise
        // the theme color.
        if(themeColorIndex == -1) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.dark_grey));
        }else{
            tabLayout.setBackgroundColor(themeColors[themeColorIndex]);
        }
        tabLayout.setCustomTabColorizer(new TabColorProvider(this));
    }

    public String getAlbumArtistTag() {
        return albumArtistTag;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Returns true only when Wi-Fi or mobile data reports connected; a null NetworkInfo, for a
     * type the device lacks, counts as not connected, and other network types are not checked.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (wifi != null && wifi.isConnected()) {
            return true;
        } else if (mobile != null && mobile.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

}
