// Stand-in for the MaterialList library (com.dexafree.materialList).
package com.dexafree.materialList.view;

import com.dexafree.materialList.model.Card;

/** A view that shows cards. */
public interface IMaterialView {
    void add(Card card);

    void setCardAnimation(CardAnimation animation);

    /** How an added card enters. */
    enum CardAnimation {
        SWING_BOTTOM_IN
    }
}
