/*
 * Waits 50 ms on its own monitor, then posts a UiRefreshRunnable to the fragment's activity so the
 * save runs on the UI thread; a null activity is caught and printed.
 */
package emme.audiotags;

class UiPosterThread extends Thread {

    final DelayedExitThread thread;

    UiPosterThread(DelayedExitThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        try {
            synchronized (this) {
                wait(50);
                thread.fragment.getActivity().runOnUiThread(new UiRefreshRunnable(this));
            }
        } catch (NullPointerException n) {
            n.printStackTrace();
        } catch (InterruptedException i) {
            i.printStackTrace();
        }
    }
}
