// Stand-in for the MaterialEditText library (com.rengwuxian.materialedittext).
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/** An AutoCompleteTextView whose primary colour tints its underline and its text highlight. */
public class MaterialAutoCompleteTextView extends AutoCompleteTextView {

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrimaryColor(int color) {
        setBackgroundTintList(ColorStateList.valueOf(color));
        setHighlightColor((color & 0x00FFFFFF) | 0x66000000);
    }
}
