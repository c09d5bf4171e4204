/*
 * Hosts the settings screen: a toolbar plus one SettingsFragment placed in the pref frame under
 * the tag "PREFS". Activity results and back presses both find that fragment by its tag, so it
 * must be attached before either arrives. Back closes the screen at once when the fragment reports
 * billing is not ready, and otherwise opens a confirm dialog whose buttons go to
 * RestartDialogCallback.
 */
package emme.audiotags;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.transition.Fade;
import android.transition.Transition;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

public class MyPreferenceActivity extends android.support.v7.app.AppCompatActivity {

    Toolbar toolbar;

    /**
     * The fragment's mHelper sees every result first; only results it does not handle reach the
     * default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SettingsFragment fragment = (SettingsFragment) getFragmentManager().findFragmentByTag("PREFS");
        if (!fragment.mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        SettingsFragment fragment = (SettingsFragment) getFragmentManager().findFragmentByTag("PREFS");
        // Billing not ready means there is nothing to confirm, so the screen closes, with the exit
        // transition on API 21 and up.
        if(!fragment.isBillingReady()) {
            if (Build.VERSION.SDK_INT >= 21) {
                finishAfterTransition();
            } else {
                finish();
            }
            super.onBackPressed();
        }else{
            new MaterialDialog.Builder(this)
                    .title(R.string.fieldsupdate_exit_title)
                    .content(R.string.fieldsupdate_exit_message)
                    .positiveText(R.string.fieldsupdate_exit_confirm)
                    .negativeText(android.R.string.cancel)
                    .callback(new RestartDialogCallback(this))
                    .show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each create adds a new SettingsFragment below, so the old fragments are not restored: they would
        // be created before this layout, which SettingsFragment.onCreate looks into
        super.onCreate(null);
        setContentView(R.layout.activity_my_preference);
        toolbar = (Toolbar)findViewById(R.id.ampa_toolbar);
        TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.toolbarTitleTV);
        if(toolbar != null) {
            setSupportActionBar(toolbar);
        }
        toolbarTitle.setText(getResources().getString(R.string.album_font_title));
        // The fade skips the status and navigation bar backgrounds, so those bars stay solid while
        // the content fades.
        if (Build.VERSION.SDK_INT >= 21) {
            Transition transition = new Fade();
            transition.excludeTarget(android.R.id.statusBarBackground, true);
            transition.excludeTarget(android.R.id.navigationBarBackground, true);
            getWindow().setExitTransition(transition);
            getWindow().setEnterTransition(transition);
        }
        // Replace keeps a single fragment in the frame, and "PREFS" is the tag that
        // onActivityResult and onBackPressed look it up by.
        getFragmentManager().beginTransaction().replace(R.id.ampa_pref_frame, new SettingsFragment(), "PREFS").commit();
    }

}
