// Stand-in for the MaterialList library (com.dexafree.materialList).
package com.dexafree.materialList.model;

import android.content.Context;
import android.graphics.Color;

import com.dexafree.materialList.controller.OnButtonPressListener;

/** A coloured card with title, subtitle, description and one button. */
public class WelcomeCard extends Card {
    private String subtitle;
    private int backgroundColor = Color.WHITE;

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        changed();
    }

    public void setButtonText(String text) {
        buttonText = text;
        changed();
    }

    public void setOnButtonPressedListener(OnButtonPressListener listener) {
        buttonListener = listener;
    }

    public void setBackgroundColorFromId(Context context, int colorId) {
        backgroundColor = context.getColor(colorId);
        changed();
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
