package emme.audiotags;

import android.preference.Preference;

/**
 * Listens for clicks on a Preference and opens the main color picker.  @see
 * {@link SettingsFragment}
 */
class SecondActionClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settingsFragment;

    SecondActionClickListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference arg0) {
        settingsFragment.pickMainColor();
        return true;
    }
}
