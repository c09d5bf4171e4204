/*
 * Clears ChooseSong's exitPending flag when it runs, so any code checking that flag afterwards
 * sees no pending exit.
 */
package emme.audiotags;

class ResetBusyFlagRunnable implements Runnable {
    final ChooseSong songActivity;

    ResetBusyFlagRunnable(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void run() {
        songActivity.exitPending = false;
    }
}
