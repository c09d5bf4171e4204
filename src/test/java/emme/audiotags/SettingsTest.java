/*
 * Robolectric tests of the settings activity and its preference fragment as the song list opens
 * it, with a billing service registered on the application. Most tests open the screen, click a
 * preference by its key in the list, answer the colour grid dialog, and then check stored ints,
 * window and toolbar colours, toasts and dialogs. The later tests call EncryptedPrefs, the
 * fragment's billing helper and the purchase and inventory listeners directly. The theme lock
 * shared by these tests is the theme_tag entry of an EncryptedPrefs file, the same one
 * EditSongTest writes to unlock editor colours.
 */
package emme.audiotags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.BillingServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import emme.audiotags.billing.BillingResult;
import emme.audiotags.billing.Inventory;
import emme.audiotags.billing.Purchase;
import emme.audiotags.util.EncryptedPrefs;

/** The settings screen as the song list opens it, against the billing service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opens the file that holds the purchase flags; it is built once per test instance and reads
     * the same file as every store opened with this name and secret.
     */
    private final EncryptedPrefs themeStore = new EncryptedPrefs(app, "initial_pref", "YOUR_PREFS_SECRET", true);
    /**
     * The controller is kept so a test can recreate the activity as on rotation.
     */
    private ActivityController<MyPreferenceActivity> controller;
    private MyPreferenceActivity activity;
    private SettingsFragment settings;

    /**
     * The billing service is registered with the application before every test;
     * buyWithoutStoreToastsUnavailable then makes its bind action unbindable.
     */
    @Before
    public void registerStore() {
        BillingStubs.register(app);
    }

    /** Opens the screen as the start leaves things: the store key placeholder stored. */
    private void open() {
        // The Initstate entry goes into a second encrypted store before the activity is built.
        new EncryptedPrefs(app, "initial_pref", "YOUR_STATE_PREFS_SECRET", true).put("Initstate", "YOUR_LICENSE_KEY");
        controller = Robolectric.buildActivity(MyPreferenceActivity.class).setup();
        activity = controller.get();
        // The fragment is found by its tag, so the tests can reach its preferences and billing
        // fields.
        settings = (SettingsFragment) activity.getFragmentManager().findFragmentByTag("PREFS");
    }

    /**
     * Finds the list row whose preference has this key and clicks it by position; an unknown key
     * clicks nothing, and the looper idles either way.
     */
    private void click(String key) {
        ListView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the grid cell at this position in the colour dialog that the last click opened.
     */
    private void pickColour(int position) {
        DialogFragment picker = (DialogFragment) activity.getFragmentManager().findFragmentByTag("COLOR_SELECTOR");
        ((GridLayout) picker.getDialog().findViewById(R.id.grid_preferences_theme)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int palette(int position) {
        return app.getResources().obtainTypedArray(R.array.colorPalette).getColor(position, 0);
    }

    /**
     * Returns -1 when nothing has been stored for the key.
     */
    private int stored(String key) {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt(key, -1);
    }

    private String text(int id) {
        return app.getString(id);
    }

    /**
     * Locked means both colour entries are disabled and the theme entry shows its locked title;
     * all three must hold.
     */
    private boolean locked() {
        return !settings.editThemePreference.isEnabled() && !settings.editFabPreference.isEnabled()
                && text(R.string.theme_settings_title_locked).equals(settings.editThemePreference.getTitle().toString());
    }

    /**
     * Searches the latest dialog's views for the string, so a dialog counts as showing it whatever
     * view holds the text.
     */
    private boolean dialogShows(int id) {
        ArrayList<android.view.View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text(id), android.view.View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * The dialog theme colours live in a process-wide singleton that picking a main colour
     * changes, so they are cleared after each test.
     */
    @After
    public void resetDialogColours() {
        com.afollestad.materialdialogs.ThemeSingleton.get().positiveColor = com.afollestad.materialdialogs.ThemeSingleton.get().negativeColor = com.afollestad.materialdialogs.ThemeSingleton.get().neutralColor = 0;
    }

    @Test
    public void opensWithItsPreferencesVersionAndFab() {
        open();
        assertEquals(text(R.string.album_font_title), ((TextView) activity.findViewById(R.id.toolbarTitleTV)).getText().toString());
        // Every one of these keys must resolve to a preference; the key is the message of the
        // failure.
        for (String key : new String[]{"MainTheme", "EditTheme", "EditFab", "copyIMG", "Mediastore", "BUY_Theme", "BUY_Adfree", "BUY_Beer"}) {
            assertTrue(key, settings.findPreference(key) != null);
        }
        // The version entry shows the version name as its summary.
        assertEquals("1.0", settings.findPreference("version").getSummary());
        assertTrue(activity.findViewById(R.id.fab_settings).isShown());
    }

    @Test
    public void copyImagesCheckboxStoresItsValueAndSummary() {
        open();
        // The first click checks the box and switches to the second summary; the second click
        // clears it and restores the first.
        click("copyIMG");
        CheckBoxPreference box = (CheckBoxPreference) settings.findPreference("copyIMG");
        assertTrue(box.isChecked());
        assertEquals(text(R.string.preferences_save_summary2), box.getSummary());
        assertTrue(SettingsFragment.isCopyImageEnabled("copyIMG", app));
        click("copyIMG");
        assertFalse(SettingsFragment.isCopyImageEnabled("copyIMG", app));
        assertEquals(text(R.string.preferences_save_summary), box.getSummary());
    }

    @Test
    public void mediaStoreEntryOpensTheProvidersAppDetails() {
        open();
        // The entry opens the system app details page for the media provider's package.
        click("Mediastore");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.android.providers.media", started.getDataString());
    }

    @Test
    public void mainColourPickerStoresAndShowsTheColour() {
        // The colour is stored before opening, so the grid cell at index 1 must show its marker
        // view on first display.
        SettingsFragment.saveMainColor("Maincolor", 1, app);
        open();
        click("MainTheme");
        DialogFragment picker = (DialogFragment) activity.getFragmentManager().findFragmentByTag("COLOR_SELECTOR");
        GridLayout grid = picker.getDialog().findViewById(R.id.grid_preferences_theme);
        assertTrue(((android.view.ViewGroup) grid.getChildAt(1)).getChildAt(0).isShown());
        // Picking index 2 must store it and repaint the toolbar, status bar, navigation bar and
        // the dialog buttons at once.
        pickColour(2);
        assertEquals(2, stored("Maincolor"));
        assertEquals(palette(2), ((ColorDrawable) activity.findViewById(R.id.ampa_toolbar).getBackground()).getColor());
        assertEquals(palette(2), activity.getWindow().getStatusBarColor());
        assertEquals(palette(2), activity.getWindow().getNavigationBarColor());
        assertEquals(palette(2), com.afollestad.materialdialogs.ThemeSingleton.get().positiveColor);
        assertTrue(settings.isBillingReady());
    }

    @Test
    public void rotatingWithThePickerOpenClosesItAndItStillPicks() {
        open();
        click("MainTheme");
        // After recreate the colour dialog is gone, and a new one opened from the fresh activity
        // still stores its choice.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("COLOR_SELECTOR"));
        click("MainTheme");
        pickColour(2);
        assertEquals(2, stored("Maincolor"));
    }

    @Test
    public void ownedThemeUnlocksThemeAndFabColours() {
        // With the flag present the colour entries are unlocked even while the mobile network has
        // no info.
        themeStore.put("theme_tag", "This1t3mIS0wn3d");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        open();
        click("EditTheme");
        pickColour(3);
        click("EditFab");
        pickColour(4);
        // These are the keys EditSongTest sets to colour the editor.
        assertEquals(3, stored("THEMECOLOR"));
        assertEquals(4, stored("EditFabcolor"));
    }

    @Test
    public void buyEntriesReachTheStoreButUnlockNothing() {
        // Adfree is owned in the store, so its entry only toasts that it is already owned; the
        // theme and beer entries add no toast, and nothing gets unlocked or stored.
        BillingServiceStub.markOwned("emme.audiotags.adfree");
        open();
        click("BUY_Adfree");
        assertEquals(text(R.string.preferences_alreadyowned), ShadowToast.getTextOfLatestToast());
        click("BUY_Theme");
        click("BUY_Beer");
        // One toast in total shows that the theme and beer clicks made no toast of their own.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(locked());
        assertNull(themeStore.getString("theme_tag"));
    }

    @Test
    public void buyWithoutStoreToastsUnavailable() {
        // Making the billing bind action unbindable leaves the fragment without a store, so a buy
        // entry toasts that the store is unavailable.
        shadowOf(app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        open();
        click("BUY_Beer");
        assertEquals(text(R.string.store_currently_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWithoutRestartJustCloses() {
        open();
        activity.findViewById(R.id.fab_settings).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * A colour change makes leaving ask to restart; the positive button schedules ChooseSong
     * through an alarm and exits with status 2, while the exit question's negative button leads to
     * a second dialog whose own negative button finishes the activity.
     */
    @Test
    public void leavingAfterAColourChangeOffersTheRestart() {
        open();
        click("MainTheme");
        pickColour(0);
        activity.onBackPressed();
        MaterialDialog restart = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The security manager turns System.exit into an exception carrying the status, and allows
        // every other permission check, including the later reset to null.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            restart.getActionButton(DialogAction.POSITIVE).performClick();
        } catch (SecurityException expected) {
            assertEquals("exit 2", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm's pending intent holds the restart intent, which must target ChooseSong.
        Intent restarted = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(ChooseSong.class.getName(), restarted.getComponent().getClassName());
        activity.findViewById(R.id.fab_settings).performClick();
        MaterialDialog exit = (MaterialDialog) ShadowDialog.getLatestDialog();
        exit.getActionButton(DialogAction.NEGATIVE).performClick();
        MaterialDialog leave = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The negative answer to the exit dialog must open a different dialog with the update exit
        // title, while the activity keeps running.
        assertTrue(leave != exit && leave.isShowing() && dialogShows(R.string.fieldsupdate_exit_title));
        assertFalse(activity.isFinishing());
        leave.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    // the rules

    @Test
    public void encryptedPrefsReadBackOnlyWithTheSameSecret() {
        // A value reads back only with the secret that wrote it; another secret and an absent key
        // both give null, and the raw file shows neither the key nor the value in plain text.
        themeStore.put("theme_tag", "This1t3mIS0wn3d");
        assertEquals("This1t3mIS0wn3d", new EncryptedPrefs(app, "initial_pref", "YOUR_PREFS_SECRET", true).getString("theme_tag"));
        assertNull(new EncryptedPrefs(app, "initial_pref", "YOUR_PREFS_SECRET_KEY", true).getString("theme_tag"));
        assertNull(new EncryptedPrefs(app, "initial_pref", "YOUR_PREFS_SECRET", true).getString("absent"));
        String raw = app.getSharedPreferences("initial_pref", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(raw.contains("theme_tag") || raw.contains("This1t3mIS0wn3d"));
    }

    @Test
    public void helperAnswersFromTheStore() {
        // Even with the theme product owned in the store, the screen stays locked and the queried
        // inventory holds no purchase for it.
        BillingServiceStub.markOwned("emme.audiotags.themeoption");
        open();
        assertTrue(settings.billingAvailable);
        assertTrue(locked());
        List<Object> answers = new ArrayList<>();
        // The callback stores the purchase on success or the result on failure, so a null first
        // answer is a successful query without that purchase.
        settings.mHelper.queryInventoryAsync((result, inventory) -> answers.add(result.isSuccess() ? inventory.getPurchase("emme.audiotags.themeoption") : result));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(answers.get(0));
        click("BUY_Beer");
        // After the beer flow starts, the helper handles request code 888 and rejects 887.
        assertTrue(settings.mHelper.handleActivityResult(888, 0, null));
        assertFalse(settings.mHelper.handleActivityResult(887, 0, null));
    }

    /**
     * Builds a purchase from JSON holding only the product id and the developer payload.
     */
    private Purchase purchase(String sku, String payload) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\",\"developerPayload\":\"" + payload + "\"}");
    }

    @Test
    public void purchaseListenerPaths() throws Exception {
        open();
        PurchaseListener listener = new PurchaseListener(settings);
        BillingResult ok = new BillingResult(0, "ok");
        listener.onPurchaseFinished(ok, purchase("emme.audiotags.themeoption", "This1t3mIS0wn3d"));
        assertFalse(locked());
        assertEquals("This1t3mIS0wn3d", themeStore.getString("theme_tag"));
        assertTrue(dialogShows(R.string.preferences_theme_purchased));
        listener.onPurchaseFinished(ok, purchase("emme.audiotags.adfree", "Th1sAd5ar3n0wG0ne"));
        assertEquals("Th1sAd5ar3n0wG0ne", themeStore.getString("ad_tag"));
        assertTrue(dialogShows(R.string.preferences_ad_removed_title));
        listener.onPurchaseFinished(ok, purchase("emme.audiotags.buy_me_a_beer", ""));
        assertEquals("ThisB33rWasGr3at", themeStore.getString("beer_tag"));
        assertEquals(text(R.string.preferences_thanks), ShadowToast.getTextOfLatestToast());
    }

    /**
     * An owned theme in a queried inventory unlocks the colour entries even with an empty payload.
     */
    @Test
    public void ownedThemeInInventoryUnlocksTheColourEntries() throws Exception {
        open();
        assertTrue(locked());
        Inventory inventory = new Inventory();
        inventory.addPurchase(purchase("emme.audiotags.themeoption", ""));
        new InventoryListener(settings).onInventoryQueried(new BillingResult(0, "ok"), inventory);
        assertFalse(locked());
    }
}
