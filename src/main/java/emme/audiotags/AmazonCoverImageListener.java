/*
 * Ties one image-loader request to one cover card: a placeholder shows while the image loads. On
 * success the bitmap goes both to the card and into the ItemInfo, where CoverSelectButtonListener
 * later reads it.
 */
package emme.audiotags;

import android.graphics.Bitmap;
import android.view.View;

import com.dexafree.materialList.model.Card;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import emme.audiotags.amazon.ItemInfo;

class AmazonCoverImageListener extends SimpleImageLoadingListener {
    final SelectAmazonCover coverActivity;
    private final ItemInfo coverItem;
    private final Card card;

    AmazonCoverImageListener(final SelectAmazonCover coverActivity, final Card coverCard, final ItemInfo coverItem) {
        this.coverActivity =coverActivity;
        this.card = coverCard;
        this.coverItem = coverItem;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        card.setBitmap(coverActivity.getResources().getDrawable(R.drawable.cover_placeholder));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        card.setBitmap(loadedImage);
        coverItem.setCover(loadedImage);
    }

    /**
     * A failure leaves the placeholder on the card and the ItemInfo cover unset, so picking that
     * card later shows the network error dialog.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }
}
