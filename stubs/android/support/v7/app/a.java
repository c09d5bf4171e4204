// Stand-in for the Android support library (appcompat-v7): the action bar, android.support.v7.app.a.
package android.support.v7.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

/** The activity's action bar. */
public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the bar's background. */
    public void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }
}
