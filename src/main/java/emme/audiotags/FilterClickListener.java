/*
 * Shows and focuses ChooseSong's filter bar on a click, collapsing the action menu, through
 * openSearchFilter.
 */
package emme.audiotags;

import android.view.View;

class FilterClickListener implements android.view.View.OnClickListener {
    final ChooseSong songActivity;

    FilterClickListener(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void onClick(View v) {
        songActivity.openSearchFilter();

    }
}
