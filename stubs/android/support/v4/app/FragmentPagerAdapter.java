// Stand-in for the Android support library (support-v4): android.support.v4.app.FragmentPagerAdapter.
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Gives a ViewPager its pages, one fragment each. */
public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Adds every page's view to the pager, then calls each fragment's d(null). */
    public void addPages(ViewGroup pager) {
        LayoutInflater inflater = LayoutInflater.from(manager.activity);
        Fragment[] pages = new Fragment[getCount()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = getItem(i);
            pages[i].manager = manager;
            View view = pages[i].onCreateView(inflater, pager, null);
            pager.addView(view != null ? view : new View(manager.activity));
        }
        for (Fragment page : pages) {
            page.onActivityCreated(null);
        }
    }
}
