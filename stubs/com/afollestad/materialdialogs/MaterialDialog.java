// Stand-in for the material-dialogs library (com.afollestad.materialdialogs): MaterialDialog and its Builder.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A dialog of title (with icon), content, progress bar, custom view and neutral/negative/positive buttons,
 * laid out top to bottom. A button calls the builder's callback, then dismisses the dialog.
 */
public class MaterialDialog extends Dialog {
    private final Builder builder;
    private View customView;
    private Button positive;
    private Button negative;
    private Button neutral;

    MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(24), dp(24), dp(24), dp(8));
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextAppearance(android.R.style.TextAppearance_Material_Title);
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setCompoundDrawablesWithIntrinsicBounds(builder.icon, 0, 0, 0);
            title.setCompoundDrawablePadding(dp(16));
            title.setPadding(0, 0, 0, dp(16));
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(16);
            root.addView(content);
        }
        if (builder.progress) {
            // An indeterminate bar here is always horizontal, while the library by default shows a
            // circular spinner for indeterminate progress.
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(builder.indeterminate);
            bar.setMax(builder.max);
            root.addView(bar);
        }
        if (builder.layout != 0) {
            ViewGroup parent = builder.wrapInScroll ? new ScrollView(context) : root;
            customView = LayoutInflater.from(context).inflate(builder.layout, parent, false);
            parent.addView(customView);
            if (parent != root) {
                root.addView(parent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
        }
        // The buttons always sit in one row at the end, while the library stacks them vertically
        // when they do not fit side by side.
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // A colour set on ThemeSingleton wins over the builder's positiveColorRes or
        // negativeColorRes here. In the library the singleton only supplies the builder's starting
        // values, so a colour set on the builder wins.
        neutral = addButton(buttons, builder.neutralText, ThemeSingleton.get().neutralColor, 0, DialogAction.NEUTRAL);
        negative = addButton(buttons, builder.negativeText, ThemeSingleton.get().negativeColor, builder.negativeColor, DialogAction.NEGATIVE);
        positive = addButton(buttons, builder.positiveText, ThemeSingleton.get().positiveColor, builder.positiveColor, DialogAction.POSITIVE);
        root.addView(buttons);
        setContentView(root);
    }

    /** The custom view given to the builder. */
    public View getCustomView() {
        return customView;
    }

    /** The button of that action, or null when the dialog has none. */
    public View getActionButton(DialogAction action) {
        // This returns null for a button given no text, while the library's dialog keeps all three
        // button views and hides the unused ones.
        return action == DialogAction.POSITIVE ? positive : action == DialogAction.NEGATIVE ? negative : neutral;
    }

    private Button addButton(ViewGroup row, CharSequence text, int color, int colorRes, DialogAction action) {
        if (text == null) {
            return null;
        }
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        if (color != 0) {
            button.setTextColor(color);
        } else if (colorRes != 0) {
            button.setTextColor(getContext().getColor(colorRes));
        }
        button.setOnClickListener(v -> press(action));
        row.addView(button);
        return button;
    }

    private void press(DialogAction action) {
        if (builder.callback != null) {
            if (action == DialogAction.POSITIVE) {
                builder.callback.onPositive(this);
            } else if (action == DialogAction.NEGATIVE) {
                builder.callback.onNegative(this);
            } else {
                builder.callback.onNeutral(this);
            }
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence neutralText;
        int icon;
        int positiveColor;
        int negativeColor;
        int layout;
        int max;
        boolean wrapInScroll;
        boolean progress;
        boolean indeterminate;
        boolean cancelable = true;
        boolean autoDismiss = true;
        ButtonCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** Title. */
        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        /** Title. */
        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Icon drawable, shown before the title. */
        public Builder iconRes(int iconRes) {
            this.icon = iconRes;
            return this;
        }

        /** Content text. */
        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        /** Content text. */
        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Positive button text. */
        public Builder positiveText(int textRes) {
            this.positiveText = context.getText(textRes);
            return this;
        }

        /** Negative button text. */
        public Builder negativeText(int textRes) {
            this.negativeText = context.getText(textRes);
            return this;
        }

        /** Neutral button text. */
        public Builder neutralText(int textRes) {
            this.neutralText = context.getText(textRes);
            return this;
        }

        /** Positive button colour resource. */
        public Builder positiveColorRes(int colorRes) {
            this.positiveColor = colorRes;
            return this;
        }

        /** Negative button colour resource. */
        public Builder negativeColorRes(int colorRes) {
            this.negativeColor = colorRes;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Shows a progress bar, indeterminate or up to max. */
        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a button press dismisses the dialog. */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /** Custom view inflated from the layout, in a ScrollView when asked. */
        public Builder customView(int layout, boolean wrapInScroll) {
            this.layout = layout;
            this.wrapInScroll = wrapInScroll;
            return this;
        }

        /** Builds the dialog. */
        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        /** Builds and shows the dialog. */
        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /** Told which button of a MaterialDialog was pressed. */
    public abstract static class ButtonCallback {

        public void onNeutral(MaterialDialog dialog) {
        }

        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }
}
