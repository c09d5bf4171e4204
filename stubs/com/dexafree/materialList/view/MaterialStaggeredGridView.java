// Stand-in for the MaterialList library (com.dexafree.materialList).
package com.dexafree.materialList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dexafree.materialList.model.Card;

/** A vertically scrolling grid of two columns; each card goes to the shorter column. */
public class MaterialStaggeredGridView extends ScrollView implements IMaterialView {
    private final LinearLayout left, right;
    private CardAnimation animation;

    public MaterialStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        left = column(row);
        right = column(row);
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout column(LinearLayout row) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        row.addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    @Override
    public void add(Card card) {
        boolean toRight = right.getHeight() < left.getHeight()
                || right.getHeight() == left.getHeight() && right.getChildCount() < left.getChildCount();
        (toRight ? right : left).addView(new CardItemView(getContext(), card, animation));
    }

    @Override
    public void setCardAnimation(CardAnimation animation) {
        this.animation = animation;
    }
}
