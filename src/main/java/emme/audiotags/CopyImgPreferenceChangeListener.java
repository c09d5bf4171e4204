/*
 * Keeps the copy-image checkbox summary in step with its value, and stores the value under the
 * "copyIMG" key through SettingsFragment.saveBooleanPref.
 */
package emme.audiotags;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

/**
 * Listens for changes from the copy image CheckBox Preference and choose the right summary and
 * saves the value to SharedPreferences. @see
 * {@link SettingsFragment}
 */
class CopyImgPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment settingsFragment;

    private final CheckBoxPreference checkBox;

    CopyImgPreferenceChangeListener(final SettingsFragment settingsFragment, final CheckBoxPreference checkBox) {
        this.settingsFragment = settingsFragment;

        this.checkBox = checkBox;
    }

    @Override
    public boolean onPreferenceChange(final Preference p, final Object o) {
        // A value that is not a Boolean is ignored, with no summary change and no save.
        if (o instanceof Boolean) {
            final Boolean b = (Boolean) o;

            if (!b) {
                checkBox.setSummary(settingsFragment.getResources().getString(R.string.preferences_save_summary));
            } else {
                checkBox.setSummary(settingsFragment.getResources().getString(R.string.preferences_save_summary2));
            }

            SettingsFragment.saveBooleanPref("copyIMG", b,
                    settingsFragment.getActivity().getApplicationContext());
        }

        // Returning true lets the preference commit the new value, even when it was not a Boolean.
        return true;
    }
}
