// Stand-in for the MaterialList library (com.dexafree.materialList).
package com.dexafree.materialList.model;

import com.dexafree.materialList.controller.OnButtonPressListener;

/** A card with an image, title, description and one button below a divider. */
public class BasicImageButtonsCard extends Card {
    private boolean showDivider;

    public void setLeftButtonText(String text) {
        buttonText = text;
        changed();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        changed();
    }

    public void setOnLeftButtonPressedListener(OnButtonPressListener listener) {
        buttonListener = listener;
    }

    public boolean isShowDivider() {
        return showDivider;
    }
}
