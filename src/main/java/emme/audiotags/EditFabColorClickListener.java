package emme.audiotags;

import android.preference.Preference;

/**
 * Listens for clicks on FAB color Preference and open FAB color picker dialog.  @see
 * {@link SettingsFragment}
 */
class EditFabColorClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settingsFragment;

    EditFabColorClickListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference arg0) {

        settingsFragment.pickEditFabColor();
        return true;
    }
}
