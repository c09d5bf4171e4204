package emme.audiotags;

import android.preference.Preference;

/**
 * Listens for clicks on a Preference and opens the theme color picker.  @see
 * {@link SettingsFragment}
 */
class ThemeColorClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settingsFragment;

    ThemeColorClickListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference arg0) {
        settingsFragment.pickThemeColor();

        return true;
    }
}
