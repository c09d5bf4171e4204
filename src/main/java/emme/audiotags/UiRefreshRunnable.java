/*
 * Runs on the UI thread and saves the editor fields into the file through applyTags(123).
 */
package emme.audiotags;

class UiRefreshRunnable implements Runnable {

    final UiPosterThread thread;

    UiRefreshRunnable(UiPosterThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.thread.fragment.applyTags(123);
    }
}
