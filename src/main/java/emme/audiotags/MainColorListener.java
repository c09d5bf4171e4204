package emme.audiotags;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;

/**
 * Listens for changes from the main color picker dialog and save the selected value to the main
 * color settings and SharedPreference. Also changes the action bar, status bar and navigation bar
 * color. @see {@link SettingsFragment}
 */
class MainColorListener implements ColorSelectionListener {

    final SettingsFragment settingsFragment;

    MainColorListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onColorSelected(int pos, int color, int customColor) {
        SettingsFragment.mainColor = pos;
        settingsFragment.mSetupDone = true;

        // save theme main color pref
        SettingsFragment.saveMainColor("Maincolor", SettingsFragment.mainColor,
                settingsFragment.getActivity().getApplicationContext());

        ((android.support.v7.app.AppCompatActivity) settingsFragment.getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        com.afollestad.materialdialogs.ThemeSingleton.get().positiveColor = color;
        com.afollestad.materialdialogs.ThemeSingleton.get().negativeColor = color;
        com.afollestad.materialdialogs.ThemeSingleton.get().neutralColor = color;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settingsFragment.getActivity().getWindow().setStatusBarColor(color);
            settingsFragment.getActivity().getWindow().setNavigationBarColor(color);
        }
    }
}
