// Stand-in for the MaterialList library (com.dexafree.materialList).
package com.dexafree.materialList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dexafree.materialList.model.Card;

/** A vertical scrolling list of cards. */
public class MaterialListView extends ScrollView implements IMaterialView {
    private final LinearLayout column;
    private CardAnimation animation;

    public MaterialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void add(Card card) {
        // Each card keeps its own view for the list's whole life, while the library's list
        // recycles card views.
        column.addView(new CardItemView(getContext(), card, animation));
    }

    @Override
    public void setCardAnimation(CardAnimation animation) {
        this.animation = animation;
    }
}
