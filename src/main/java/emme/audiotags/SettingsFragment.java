/*
 * Builds the settings screen from preferences XML and wires each entry to a listener: color
 * pickers, permission settings and three in-app purchases. onCreate opens two encrypted stores,
 * starts billing setup with a key read from the state store and, when offline, unlocks theme
 * editing from a stored purchase tag. BillingSetupListener later sets billingAvailable and queries
 * purchases; the purchase methods check that flag before launching a flow, and onActivityResult
 * hands results to the helper. Color choices are stored as palette indexes in default shared
 * preferences and mirrored in static fields that the pickers and callbacks read, with -1 meaning
 * unset.
 */
package emme.audiotags;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;

import emme.audiotags.tabs.SystemBarTintManagerCompat;
import emme.audiotags.util.BillingHelper;
import emme.audiotags.util.BillingInventory;
import emme.audiotags.billing.ConsumeFinishedListener;
import emme.audiotags.util.EncryptedPrefs;
import emme.audiotags.billing.PurchaseFinishedListener;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Store read for the 'theme_tag' purchase marker in the offline check.
     */
    EncryptedPrefs themePrefs;
    /**
     * Store holding the billing key under 'Initstate'; it shares the 'initial_pref' file with
     * themePrefs but is opened with a different secret string.
     */
    EncryptedPrefs statePrefs;
    FloatingActionButton fab;
    Preference editFabPreference;
    Preference editThemePreference;
    BillingInventory inventory;
    /**
     * Created in onCreate, disposed and set to null in onDestroy; the buy listeners test it for
     * null before ending an async operation.
     */
    public BillingHelper mHelper;
    private PurchaseFinishedListener mPurchaseListener;
    private ConsumeFinishedListener mConsumeListener;
    boolean mSetupDone = false;
    /**
     * Sampled once in onCreate; only when true is the stored theme tag consulted.
     */
    boolean offline = false;
    /**
     * Decides in onCreate whether the theme and edit-FAB color entries are enabled; within
     * onCreate only the offline branch can set it true.
     */
    boolean themeUnlocked = false;
    /**
     * Billing key loaded from statePrefs, trimmed before the helper receives it.
     */
    private String initState = "";
    /**
     * Set by BillingSetupListener when setup finishes; until then it is false, so a purchase tap
     * before setup shows the store-unavailable toast.
     */
    boolean billingAvailable = false;
    /**
     * Palette indexes shared through static fields with the color callbacks; -1 means no color
     * chosen and defaults apply. Each getter below refreshes its field from default shared
     * preferences.
     */
    public static int themeColor = -1;
    public static int mainColor = -1;
    public static int mainFabColor = -1;
    public static int editFabColor = -1;


    /**
     * Besides returning the stored index (default -1), overwrites the static themeColor, which
     * pickThemeColor preselects from.
     */
    public static int getThemeColor(String key, Context context){
        themeColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("THEMECOLOR", -1);
        return themeColor;
    }

    /**
     * commit writes synchronously, so the value is stored when this returns; ThemeColorCallback
     * saves the chosen index through here.
     */
    public static void saveIntPref(String key, int color, Context context){
        SharedPreferences.Editor prefedit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefedit.putInt(key, color);
        prefedit.commit();
    }

    /**
     * Same synchronous commit as saveIntPref, for boolean values.
     */
    public static void saveBooleanPref(String key, Boolean bool, Context context){
        SharedPreferences.Editor prefedit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefedit.putBoolean(key, bool);
        prefedit.commit();
    }

    /**
     * Sets or clears only the translucent-status bit, leaving other window flags untouched; used
     * on API 19 before a tint manager colors the area behind the status bar.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getActivity().getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * Reads 'Maincolor' (default -1) into the static mainColor, which onCreate and onResume use as
     * an index into the palette.
     */
    public static int getMainColor(String key, Context context){
        mainColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("Maincolor", -1);
        return mainColor;
    }

    /**
     * Stores under the given key with a synchronous commit, like saveIntPref.
     */
    public static void saveMainColor(String key, int color, Context context){
        SharedPreferences.Editor prefedit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefedit.putInt(key, color);
        prefedit.commit();
    }

    /**
     * Refreshes mainFabColor from 'MainFabcolor', giving -1 when nothing was saved.
     */
    public static int getMainFabColor(String key, Context context){
        mainFabColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("MainFabcolor", -1);
        return mainFabColor;
    }

    /**
     * Refreshes editFabColor from 'EditFabcolor', giving -1 when nothing was saved.
     */
    public static int getEditFabColor(String key, Context context){
        editFabColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("EditFabcolor", -1);
        return editFabColor;
    }

    /**
     * Returns false until the 'copyIMG' value has been stored.
     */
    public static boolean isCopyImageEnabled(String key, Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("copyIMG", false);
    }

    /**
     * Opens the picker preselecting the cached index; ThemeColorCallback saves and applies the
     * result.
     */
    final void pickThemeColor() {
            new ColorPickerDialog().showPreselected(
                    getActivity(),
                    themeColor,
                    new ThemeColorCallback(this));
    }

    /**
     * Preselects the cached mainColor; MainColorListener receives the pick.
     */
    final void pickMainColor(){
        new ColorPickerDialog().showPreselected(this.getActivity(),
                mainColor,
                new MainColorListener(this));
    }

    /**
     * Preselects the cached editFabColor; FabColorListener receives the pick.
     */
    final void pickEditFabColor(){
        new ColorPickerDialog().showPreselected(getActivity(),
                editFabColor,
                new FabColorListener(this));
    }

    public boolean isBillingReady(){
        return mSetupDone;
    }

    /**
     * Launches the flow only once BillingSetupListener has marked billing available, otherwise
     * shows a toast. The result goes to mPurchaseListener; the request code 10002 is what
     * handleActivityResult sees when the flow returns, and the payload is the same string onCreate
     * compares the stored 'theme_tag' against.
     */
    public void purchaseTheme(){
            Log.i("emme.audiotags.prefs", "Purchase_Theme");
            if (billingAvailable) {
                mHelper.launchPurchaseFlow(getActivity(),"emme.audiotags.themeoption", 10002, mPurchaseListener, "This1t3mIS0wn3d");
            }
        else{
                Toast.makeText(getActivity(), getResources().getString(R.string.store_currently_unavailable), Toast.LENGTH_LONG).show();
            }
    }

    /**
     * Same availability gate as purchaseTheme, with its own product id and request code 999.
     */
    public void purchaseAdFree(){
            Log.i("emme.audiotags.prefs", "Purchase_Adfree");
            if (billingAvailable) {
                    mHelper.launchPurchaseFlow(getActivity(),"emme.audiotags.adfree", 999, mPurchaseListener, "Th1sAd5ar3n0wG0ne");
                }
            else{
                Toast.makeText(getActivity(), getResources().getString(R.string.store_currently_unavailable), Toast.LENGTH_LONG).show();
            }
    }

    /**
     * Same availability gate, with the beer product id and request code 888.
     */
    public void purchaseBeer(){
        Log.i("emme.audiotags.prefs", "Purchase_Beer");
        if (billingAvailable) {
            mHelper.launchPurchaseFlow(getActivity(),"emme.audiotags.buy_me_a_beer", 888, mPurchaseListener, "Purchase_Beer");
        }
        else{
            Toast.makeText(getActivity(), getResources().getString(R.string.store_currently_unavailable), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Called by BillingSetupListener after a successful setup; the inventory result is delivered
     * to mConsumeListener, the InventoryListener created in onCreate.
     */
    public void queryPurchases(){
        Log.i("emme.audiotags.prefs", "checkItem");
        mHelper.queryInventoryAsync(mConsumeListener);
    }

    /**
     * Runs the same inventory query as queryPurchases, with results going to the same listener.
     */
    public void consumeBeer(){
        Log.i("emme.audiotags.prefs", "consumeBeer");

        mHelper.queryInventoryAsync(mConsumeListener);
    }

    /**
     * True when Wi-Fi is connected, otherwise when mobile data is; only these two network types
     * are checked. Example: Wi-Fi info null and mobile connected gives true; both null gives
     * false.
     */
    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // either network type may be absent on the device
        if (netInfo != null && netInfo.isConnected())
            return true;
        else if (mInfo == null || !mInfo.isConnected())
            return false;
        else return mInfo.isConnected();

    }

    /**
     * Forwards every result to the helper, which matches the purchase request codes; mHelper is
     * null after onDestroy.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        mHelper.handleActivityResult(requestCode, resultCode, data);

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prefs);

        themePrefs = new EncryptedPrefs(getActivity(), "initial_pref", "YOUR_PREFS_SECRET", true);
        statePrefs = new EncryptedPrefs(getActivity(), "initial_pref", "YOUR_STATE_PREFS_SECRET", true);

        editFabPreference = findPreference("EditFab");
        editThemePreference = findPreference("EditTheme");

        // The key has to be loaded before the helper is built, and trim removes surrounding
        // whitespace from the stored value.
        initState = statePrefs.getString("Initstate");
        mHelper = new BillingHelper(getActivity(), initState.trim());
        // Connectivity is checked once here; later network changes do not update offline.
        offline = !isOnline();

        mHelper.startSetup(new BillingSetupListener(this));
        mPurchaseListener = new PurchaseListener(this);
        mConsumeListener = new InventoryListener(this);

        // Offline, the unlock comes from the locally stored tag; a missing tag leaves
        // themeUnlocked at its initial false.
        if (offline) {
            System.out.println("offline check");
            String lecode = themePrefs.getString("theme_tag");
            if (lecode != null) {
                if (lecode.equals("This1t3mIS0wn3d")) {
                    themeUnlocked = true;
                } else {
                    themeUnlocked = false;
                }
            }
        }


        android.preference.PreferenceManager manager = getPreferenceManager();
        manager.setSharedPreferencesMode(Context.MODE_APPEND);

        //add onclicklistener to FAB
        fab = (FloatingActionButton)getActivity().findViewById(R.id.fab_settings);
        // The button is looked up in the activity, not the preference list, so the activity layout
        // must already contain R.id.fab_settings.
        fab.setOnClickListener(new BackClickListener(this));

        //Check if there's a previous setting for "copyImg"
        boolean copyImg = isCopyImageEnabled("copyIMG", getActivity().getApplicationContext());
        // The checkbox is synced to the stored value and its summary chosen to match before the
        // change listener is attached.
        CheckBoxPreference cb = (CheckBoxPreference)getPreferenceManager().findPreference("copyIMG");
        cb.setChecked(copyImg);

        //set summary according to the checkbox

        if(!copyImg){
            cb.setSummary(getResources().getString(R.string.copy_img_false));
        }
        else{
            cb.setSummary(getResources().getString(R.string.copy_img_true));
        }

        cb.setOnPreferenceChangeListener(new CopyImgPreferenceChangeListener(this,cb));

        //get the color settings

        themeColor = getThemeColor("THEMECOLOR", this.getActivity().getApplicationContext());
        mainColor = getMainColor("Maincolor", this.getActivity().getApplicationContext());
        editFabColor = getEditFabColor("EditFabcolor", this.getActivity().getApplicationContext());
        mainFabColor = getMainFabColor("MainFabcolor", this.getActivity().getApplicationContext());

        // Colors are read in array order, so a stored index of 3 selects the fourth entry; an
        // entry that is not a color becomes 0.
        TypedArray ta = getResources().obtainTypedArray(R.array.colorPalette);
        int[] colorPalette = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            colorPalette[i] = ta.getColor(i, 0);
        }
        ta.recycle();


        //Status bar and action bar color

        if (mainColor == -1) {
            // With no main color chosen, only API 19 gets work here: a translucent status bar
            // tinted with the accent color.
            if (Build.VERSION.SDK_INT == 19) {
                setTranslucentStatus(true);
                SystemBarTintManagerCompat tinter = new SystemBarTintManagerCompat(getActivity());
                tinter.setStatusBarTintEnabled(true);
                tinter.setStatusBarTintResource(R.color.main_colorAccent);
            }
        } else {
            ((android.support.v7.app.AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorPalette[mainColor]));
            // mainColor indexes colorPalette, so it must be below the palette length. Lollipop and
            // later color the status and navigation bars directly; API 19 tints a translucent
            // status bar instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(colorPalette[mainColor]);
                getActivity().getWindow().setNavigationBarColor(colorPalette[mainColor]);
            } else if(Build.VERSION.SDK_INT == 19){
                setTranslucentStatus(true);
                SystemBarTintManagerCompat tinter = new SystemBarTintManagerCompat(getActivity());
                tinter.setStatusBarTintEnabled(true);
                tinter.setStatusBarTintColor(colorPalette[mainColor]);
            }
        }

        // Each key must exist in R.xml.prefs, since findPreference returns null for an unknown
        // key.
        findPreference("Mediastore").setOnPreferenceClickListener(new PermissionSettingsClickListener(this));

        editThemePreference.setOnPreferenceClickListener(new ThemeColorClickListener(this));

        findPreference("MainTheme").setOnPreferenceClickListener(new MainColorClickListener(this));

        editFabPreference.setOnPreferenceClickListener(new EditFabColorClickListener(this));

        findPreference("BUY_Theme").setOnPreferenceClickListener(new BuyThemeClickListener(this));

        findPreference("BUY_Adfree").setOnPreferenceClickListener(new BuyAdFreeClickListener(this));

        findPreference("BUY_Beer").setOnPreferenceClickListener(new BuyBeerClickListener(this));

        // Online, themeUnlocked is still false at this point, so both color entries start disabled
        // with their locked titles.
        if(themeUnlocked){
            editFabPreference.setEnabled(true);
            editThemePreference.setEnabled(true);
            editThemePreference.setTitle(getResources().getString(R.string.theme_settings_title));
            editFabPreference.setTitle(getResources().getString(R.string.edit_fab_settings_title));
            }
        else {

            editFabPreference.setEnabled(false);
            editThemePreference.setEnabled(false);
            editThemePreference.setTitle(getResources().getString(R.string.theme_settings_title_locked));
            editFabPreference.setTitle(getResources().getString(R.string.edit_fab_settings_title_locked));
            }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing and nulling the helper makes the buy listeners' null checks skip it
        // afterwards.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }


    @Override
    public void onDetach(){
        super.onDetach();
    }


    @Override
    public void onPause(){
        super.onPause();

        // Pairs with the registration in onResume, so the fragment listens only while resumed.
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);

    }

    /*
     * manual preference listener
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        //nothing to do here
    }

    @Override
    public void onResume(){

        super.onResume();

        // Reapplies the cached mainColor to the action bar and, on Lollipop and later, to the
        // system bars on every resume; unlike onCreate there is no API 19 tint branch.
        TypedArray ta = getResources().obtainTypedArray(R.array.colorPalette);
        int[] colorPalette = new int[ta.length()];
        for(int i=0; i<ta.length(); i++){
            colorPalette[i] = ta.getColor(i, 0);
        }
        ta.recycle();

        if (mainColor != -1) {
            ((android.support.v7.app.AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorPalette[mainColor]));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                getActivity().getWindow().setStatusBarColor(colorPalette[mainColor]);
                getActivity().getWindow().setNavigationBarColor(colorPalette[mainColor]);
            }
        }

        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

}
