package emme.audiotags;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog that shows a grid of theme colors and reports the chosen one to a listener.
 */
public class ColorPickerDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Filled in onCreateDialog from the theme color array. onClick indexes it with the tag of the
     * tapped cell.
     */
    private int[] colors;
    /**
     * Set only by showPreselected. It is kept in a field, not in the arguments bundle.
     */
    private ColorSelectionListener listener;

    /**
     * Keeps hue and saturation and scales the HSV value to 90%, so a value of 1.0 becomes 0.9.
     * HSVToColor returns an opaque color, so any alpha in startColor is dropped.
     */
    private int darkenColor(int startColor) {

        final float SHADE_FACTOR = 0.9f;

        float[] hsv = new float[3];

        Color.colorToHSV(startColor, hsv);
        hsv[2] *= SHADE_FACTOR;

        return Color.HSVToColor(hsv);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void setBackgroundCompat(View view, Drawable drawable) {

        // setBackground is available from Android 4.1 on.
        if (Build.VERSION.SDK_INT >= 16) {

            view.setBackground(drawable);

        } else { // Older versions only offer setBackgroundDrawable

            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * The circle shows the color normally and the darkened shade while pressed.
     */
    private Drawable createCircleSelector(int primaryColor) {

        ShapeDrawable big = new ShapeDrawable(new OvalShape());
        big.getPaint().setColor(primaryColor);

        ShapeDrawable small = new ShapeDrawable(new OvalShape());
        small.getPaint().setColor(darkenColor(primaryColor));

        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{-android.R.attr.state_pressed}, big);
        selector.addState(new int[]{android.R.attr.state_pressed},  small);

        return selector;
    }

    /**
     * Creates the DialogFragment which shows ColorPicker on the screen.
     *
     * @param mainActivity the activity where to show the dialog
     * @param preselect number of the color in the array to select (usually the saved default value)
     * @param listener a listener to notify the selection to the calling class
     */
    public void showPreselected(Activity mainActivity, int preselect, final ColorSelectionListener listener) {

        this.listener = listener;

        Bundle arguments = new Bundle();
        // Stored in the arguments so onCreateDialog can read it back. A value of -1 marks no cell.
        arguments.putInt("preselect", preselect);

        super.setArguments(arguments);
        super.show(mainActivity.getFragmentManager(), "COLOR_SELECTOR");
    }

    /**
     * Only grid cells carry an Integer tag (their index), so views without a tag are ignored. The
     * secondary color is the same darkened shade the cell shows when pressed.
     */
    @Override
    public void onClick(View view) {

        if (view.getTag() != null) {
            Integer pos = (Integer) view.getTag();
            listener.onColorSelected(pos, colors[pos], darkenColor(colors[pos]));
            ColorPickerDialog.this.dismiss();
        }
    }

    /**
     * A picker that the system recreates, after a rotation for example, has no listener: it closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.title_preferences_color_picker)
                .autoDismiss(false)
                .customView(R.layout.dialog_color_picker, false)
                .build();

        // Read the single colors from the array
        TypedArray colorArray = this.getActivity().getResources().obtainTypedArray(R.array.preferences_theme_values);
        colors = new int[colorArray.length()];
        for (int i = 0; i < colorArray.length(); i++) {
            // A missing or non-color entry reads as 0.
            colors[i] = colorArray.getColor(i, 0);
        }
        // The TypedArray must not be read after it is recycled.
        colorArray.recycle();

        // Get the layout and the preselected value
        GridLayout gridLayout = (GridLayout) dialog.getCustomView().findViewById(R.id.grid_preferences_theme);
        // -1 when absent. That matches no child index, so no cell is marked.
        int preselectPreference = this.getArguments().getInt("preselect", -1);

        // Insert the colors into each single child
        for (int i = 0; i < gridLayout.getChildCount(); i++) {

            // Child i shows colors[i], so the grid must not have more children than the array has
            // colors. Its tag i is the position onClick reports.
            FrameLayout parent = (FrameLayout) gridLayout.getChildAt(i);
            parent.setTag(i);
            parent.setOnClickListener( this );
            // The cell's first child is the marker, visible only for the preselected index.
            parent.getChildAt(0).setVisibility(preselectPreference == i ? View.VISIBLE : View.GONE);

            Drawable selector = createCircleSelector(colors[i]);

            // On Android 5 and up we can use an Ripple drawable
            if (Build.VERSION.SDK_INT >= 21) {

                int [][] states;
                int [] colorStates;
                ColorStateList colorStateList;

                states = new int[][] {{-android.R.attr.state_pressed},
                                      {android.R.attr.state_pressed}};

                // Unpressed maps to the darkened shade and pressed to the full color in the
                // ripple's list.
                colorStates = new int[] {darkenColor(colors[i]), colors[i]};
                colorStateList = new ColorStateList(states,colorStates);

                // The selector is the ripple's content, so the circle still changes when pressed.
                // With a null mask the ripple is clipped to that content.
                setBackgroundCompat(parent, new RippleDrawable(colorStateList, selector, null));

            } else {
                setBackgroundCompat(parent, selector);
            }
        }

        return dialog;
    }
}
