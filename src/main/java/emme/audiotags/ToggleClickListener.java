/*
 * Flips ChooseSong's revealFromTop flag on each click and then calls positionReveal with the
 * clicked view. The flag changes first, so positionReveal sees the flipped value.
 */
package emme.audiotags;

import android.view.View;

class ToggleClickListener implements android.view.View.OnClickListener {
    final ChooseSong songActivity;

    ToggleClickListener(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void onClick(final View v) {
        if (!songActivity.revealFromTop) {
            songActivity.revealFromTop = true;
        } else {
            songActivity.revealFromTop = false;
        }
        songActivity.positionReveal(v);
    }
}
