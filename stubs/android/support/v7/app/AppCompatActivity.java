// Stand-in for the Android support library (appcompat-v7): the activity base android.support.v7.app.AppCompatActivity.
package android.support.v7.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

/** Activity whose Toolbar is the platform action bar and whose fragments get their activity results. */
public class AppCompatActivity extends Activity {
    private FragmentManager fragments;

    /** Makes the toolbar this activity's action bar; the layout's own title view shows the title. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        getActionBar().setDisplayShowTitleEnabled(false);
    }

    /** The action bar set by setSupportActionBar. */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    /** Hands the result to the fragment that asked for it, then to the activity. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragments != null) {
            fragments.deliverResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
