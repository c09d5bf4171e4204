// Stand-in for the getbase FloatingActionButton library (com.getbase:floatingactionbutton).
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/** A round button in its normal colour (pressed colour while pressed) showing its text. */
public class FloatingActionButton extends Button {
    private int colorNormal = 0xFF448AFF;
    private int colorPressed = 0xFF2962FF;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        // The library button's layout attributes (colours, icon, size) are not read here. This
        // button shows text and takes its colours only from the setters.
        super(context, attrs);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setMinWidth(0);
        setMinimumWidth(0);
        setMinHeight(0);
        setMinimumHeight(0);
        setElevation(pad);
        updateBackground();
    }

    public void setColorNormal(int color) {
        colorNormal = color;
        updateBackground();
    }

    public void setColorPressed(int color) {
        colorPressed = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, oval(colorPressed));
        states.addState(new int[0], oval(colorNormal));
        setBackground(states);
        setTextColor(Color.luminance(colorNormal) > 0.5f ? Color.BLACK : Color.WHITE);
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        return oval;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The button is never smaller than 56dp, and the library's 40dp mini size is not offered.
        int min = (int) (56 * getResources().getDisplayMetrics().density);
        int size = Math.max(min, Math.max(getMeasuredWidth(), getMeasuredHeight()));
        int exactly = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(exactly, exactly);
    }
}
