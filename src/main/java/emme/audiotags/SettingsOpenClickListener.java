/*
 * Opens MyPreferenceActivity from ChooseSong, first collapsing the FAB menu if it is expanded.
 */
package emme.audiotags;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;
import android.view.View;

class SettingsOpenClickListener implements android.view.View.OnClickListener {
    final ChooseSong songActivity;

    SettingsOpenClickListener(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void onClick(View v) {
        if (songActivity.fabMenu.isExpanded()) {
            songActivity.fabMenu.collapse();
        }

        final Intent intent = new Intent(songActivity, MyPreferenceActivity.class);
        // Scene transitions exist from Lollipop on. The playFab and toolbar views are matched to
        // the views named "setting" and "toolbar" in the new activity. Older versions start the
        // activity without the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(songActivity,
                    new Pair<View, String>(songActivity.playFab, "setting"),
                    new Pair<View, String>(songActivity.toolbar, "toolbar")
            );
            songActivity.startActivity(intent, transitionActivityOptions.toBundle());
        } else {
            songActivity.startActivity(intent);
        }
    }
}
