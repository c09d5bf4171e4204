/*
 * Handles the back button of the settings screen, asking before exit only once settings have
 * changed.
 */
package emme.audiotags;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class BackClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    BackClickListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        final MyPreferenceActivity activity = (MyPreferenceActivity) settingsFragment.getActivity();

        // mSetupDone is set by MainColorListener when a main color is picked, and only then does
        // the exit dialog appear. Its ExitDialogCallback can restart the app; otherwise back acts
        // as usual.
        if (settingsFragment.mSetupDone) {
            new MaterialDialog.Builder(settingsFragment.getActivity()).title(R.string.preferences_exit).content(R.string.preferences_exit_message).positiveText(R.string.yes).negativeText(android.R.string.cancel).callback(new ExitDialogCallback(this, activity)).show();
        } else {
            activity.onBackPressed();
        }
    }
}
