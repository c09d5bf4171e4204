package emme.audiotags;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Listens for clicks on the preference and opens the system app details of the media provider.
 */
class PermissionSettingsClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settingsFragment;

    PermissionSettingsClickListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference arg0) {
        final Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.android.providers.media"));
        settingsFragment.startActivity(i);
        return true;
    }
}
