package emme.audiotags;

import android.preference.Preference;

/**
 * Listens for clicks on a Preference and opens the main color picker.  @see
 * {@link SettingsFragment}
 */
class MainColorClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settingsFragment;

    MainColorClickListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference arg0) {
        settingsFragment.pickMainColor();
        return true;
    }
}
