/*
 * Background thread that waits about 50 ms and then posts a CardAddRunnable, so the cover cards
 * are added on the UI thread rather than on this one.
 */
package emme.audiotags;

import emme.audiotags.amazon.ItemInfo;

class CoverLoaderThread extends Thread {
    final SelectAmazonCover coverActivity;
    private final ItemInfo[] covers;

    CoverLoaderThread(final SelectAmazonCover coverActivity, final ItemInfo[] covers) {
        this.coverActivity = coverActivity;
        this.covers = covers;
    }

    public void run() {
        try {
            synchronized (this) {
                // wait needs this object's monitor, hence the synchronized block. An interrupt
                // during the wait skips posting the cards entirely.
                wait(50);

                coverActivity.runOnUiThread(new CardAddRunnable(this,covers));
            }
        } catch (final NullPointerException e) {
            e.printStackTrace();
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
    }
}
