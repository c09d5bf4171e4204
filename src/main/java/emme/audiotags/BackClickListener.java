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

        if (settingsFragment.mSetupDone) {
            new MaterialDialog.Builder(settingsFragment.getActivity()).a(R.string.preferences_exit).c(R.string.preferences_exit_message).d(2131165282).f(android.R.string.cancel).a(new ExitDialogCallback(this, activity)).b();
        } else {
            activity.onBackPressed();
        }
    }
}
