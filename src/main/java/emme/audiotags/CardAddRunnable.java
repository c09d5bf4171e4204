/*
 * Runs on the UI thread to build one card per cover result and add each card to the material list
 * view.
 */
package emme.audiotags;

import com.dexafree.materialList.model.Card;

import emme.audiotags.amazon.ItemInfo;

class CardAddRunnable implements Runnable {
    final CoverLoaderThread loader;
    private final ItemInfo[] covers;

    CardAddRunnable(final CoverLoaderThread loader, final ItemInfo[] covers) {
        this.loader = loader;
        this.covers = covers;
    }

    @Override
    public void run() {
        // The loop runs to resultCount, not covers.length, so covers must hold at least
        // resultCount entries.
        for (int i = 0; i < loader.coverActivity.resultCount; i++) {
            final Card card = loader.coverActivity.createCard(i, covers[i]);
            loader.coverActivity.materialView.add(card);}
    }
}
