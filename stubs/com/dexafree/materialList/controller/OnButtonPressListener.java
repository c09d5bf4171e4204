// Stand-in for the MaterialList library (com.dexafree.materialList).
package com.dexafree.materialList.controller;

import android.widget.TextView;

/** Called when a card's button is pressed, with that button. */
public interface OnButtonPressListener {
    void onButtonPressedListener(TextView v);
}
