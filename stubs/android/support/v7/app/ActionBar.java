// Stand-in for the Android support library (appcompat-v7): the action bar, android.support.v7.app.ActionBar.
package android.support.v7.app;

import android.graphics.drawable.Drawable;

/** The activity's action bar. */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the bar's background. */
    public void setBackgroundDrawable(Drawable background) {
        bar.setBackgroundDrawable(background);
    }
}
