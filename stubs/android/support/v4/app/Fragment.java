// Stand-in for the Android support library (support-v4): android.support.v4.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A page of a ViewPager: makes its view and is told once that view is in the activity. */
public class Fragment {
    FragmentManager manager;

    /** The activity. */
    public Activity getActivity() {
        return manager.activity;
    }

    /** The activity's resources. */
    public Resources getResources() {
        return getActivity().getResources();
    }

    /** Called once this fragment's view is in the activity's view tree. */
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Starts the activity; its result comes back to this fragment's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        manager.waiting.put(requestCode, this);
        manager.activity.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
