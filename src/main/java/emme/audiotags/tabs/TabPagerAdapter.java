/*
 * getItem maps position 0 to TagEditorFragment, 1 to CoverFragment and any other to
 * SongInfoFragment, while the page count is the number of titles.
 */
package emme.audiotags.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import emme.audiotags.CoverFragment;
import emme.audiotags.SongInfoFragment;
import emme.audiotags.TagEditorFragment;

/** EditSong's pages: file (tag editor), art (cover), lyrics (song info), titled by the given titles. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public TabPagerAdapter(FragmentManager manager, String[] titles) {
        super(manager);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment each call; FragmentPagerAdapter calls this only when its FragmentManager
        // holds none for that position.
        if (position == 0) {
            return new TagEditorFragment();
        }
        return position == 1 ? new CoverFragment() : new SongInfoFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
