// Stand-in for the Android support library (support-v4): android.support.v4.app.FragmentManager.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

/** Holds the activity of its fragments and which fragment waits for which activity result. */
public class FragmentManager {
    final Activity activity;
    final SparseArray<Fragment> waiting = new SparseArray<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Gives the result to the fragment that started the request, if one did. */
    public void deliverResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = waiting.get(requestCode);
        if (fragment != null) {
            waiting.remove(requestCode);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
