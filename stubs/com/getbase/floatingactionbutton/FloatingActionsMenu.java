// Stand-in for the getbase FloatingActionButton library (com.getbase:floatingactionbutton).
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A main "+" button; the buttons declared inside it in a layout show, stacked above the main
 * button, only while the menu is expanded.
 */
public class FloatingActionsMenu extends ViewGroup {
    private final FloatingActionButton mainButton;
    private final int gap;
    private boolean expanded;

    /**
     * The library menu's attributes (button colours, expand direction, labels) are not read, and
     * the buttons always stack upward over the main one.
     */
    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (16 * getResources().getDisplayMetrics().density);
        mainButton = new FloatingActionButton(context, null);
        mainButton.setTextSize(24);
        mainButton.setOnClickListener(v -> toggle());
        addView(mainButton);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showButtons();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void collapse() {
        expanded = false;
        showButtons();
    }

    /**
     * The buttons show or hide at once, without the library's expand animation, and the library's
     * expand() has no counterpart here.
     */
    public void toggle() {
        expanded = !expanded;
        showButtons();
    }

    private void showButtons() {
        mainButton.setText(expanded ? "\u00d7" : "+");
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width = Math.max(width, child.getMeasuredWidth());
                height += (height > 0 ? gap : 0) + child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = getPaddingLeft() + (r - l - getPaddingLeft() - getPaddingRight()) / 2;
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                child.layout(centerX - w / 2, bottom - h, centerX + w / 2 + w % 2, bottom);
                bottom -= h + gap;
            }
        }
    }
}
