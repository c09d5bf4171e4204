// Stand-in for the MaterialList library (com.dexafree.materialList).
package com.dexafree.materialList.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dexafree.materialList.controller.OnButtonPressListener;

/** A card's content; the view showing it is told of every change. */
public abstract class Card {
    private String title;
    private String description;
    private Drawable drawable;
    String buttonText;
    OnButtonPressListener buttonListener;
    private Runnable changeListener;

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setDescription(String description) {
        this.description = description;
        changed();
    }

    public void setBitmap(Drawable drawable) {
        this.drawable = drawable;
        changed();
    }

    public void setBitmap(Bitmap bitmap) {
        setBitmap(new BitmapDrawable(Resources.getSystem(), bitmap));
    }

    /** The list offers no swipe, so no card is ever dismissed. */
    public void setDismissible(boolean dismissible) {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getButtonText() {
        return buttonText;
    }

    public OnButtonPressListener getButtonListener() {
        return buttonListener;
    }

    /** Set by the view that shows this card; run after each change. */
    public void setOnChangeListener(Runnable listener) {
        changeListener = listener;
    }

    void changed() {
        if (changeListener != null) {
            changeListener.run();
        }
    }
}
