// Stand-in for the MaterialList library (com.dexafree.materialList).
package com.dexafree.materialList.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dexafree.materialList.model.BasicImageButtonsCard;
import com.dexafree.materialList.model.Card;
import com.dexafree.materialList.model.WelcomeCard;

/** Shows one card and redraws it whenever the card changes. */
class CardItemView extends LinearLayout {
    private final Card card;
    private final float dp;
    private final GradientDrawable background = new GradientDrawable();
    private final ImageView image;
    private final TextView title, subtitle, description, button;
    private final View divider;

    CardItemView(Context context, Card card, IMaterialView.CardAnimation animation) {
        super(context);
        this.card = card;
        dp = getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        int pad = (int) (16 * dp);
        setPadding(pad, pad, pad, pad / 2);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
        setLayoutParams(params);
        background.setCornerRadius(4 * dp);
        setBackground(background);
        setElevation(2 * dp);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, LayoutParams.MATCH_PARENT, (int) (200 * dp));
        title = text(22, Typeface.BOLD);
        subtitle = text(16, Typeface.BOLD);
        description = text(14, Typeface.NORMAL);
        divider = new View(context);
        divider.setBackgroundColor(0x1F000000);
        addView(divider, LayoutParams.MATCH_PARENT, Math.max(1, (int) dp));
        button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setOnClickListener(v -> {
            if (card.getButtonListener() != null) {
                card.getButtonListener().onButtonPressedListener(button);
            }
        });
        addView(button, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bind();
        card.setOnChangeListener(() -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                bind();
            } else {
                post(this::bind);
            }
        });
        if (animation == IMaterialView.CardAnimation.SWING_BOTTOM_IN) {
            setTranslationY(300 * dp);
            setRotationX(30);
            animate().translationY(0).rotationX(0).setDuration(400).start();
        }
    }

    private TextView text(float sizeSp, int style) {
        TextView view = new TextView(getContext());
        view.setTextSize(sizeSp);
        view.setTypeface(null, style);
        view.setPadding(0, (int) (4 * dp), 0, (int) (4 * dp));
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return view;
    }

    private void bind() {
        Drawable drawable = card.getDrawable();
        image.setImageDrawable(drawable);
        image.setVisibility(drawable == null ? GONE : VISIBLE);
        boolean welcome = card instanceof WelcomeCard;
        int color = welcome ? ((WelcomeCard) card).getBackgroundColor() : Color.WHITE;
        background.setColor(color);
        int textColor = Color.luminance(color) > 0.5f ? 0xDE000000 : Color.WHITE;
        show(title, card.getTitle(), textColor);
        show(subtitle, welcome ? ((WelcomeCard) card).getSubtitle() : null, textColor);
        show(description, card.getDescription(), textColor);
        show(button, card.getButtonText(), textColor);
        divider.setVisibility(card instanceof BasicImageButtonsCard
                && ((BasicImageButtonsCard) card).isShowDivider() ? VISIBLE : GONE);
    }

    private static void show(TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
        view.setVisibility(text == null ? GONE : VISIBLE);
    }
}
