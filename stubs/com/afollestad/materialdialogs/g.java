// Stand-in for the material-dialogs library (com.afollestad.materialdialogs): the button callback g.
package com.afollestad.materialdialogs;

/** Told which button of a MaterialDialog was pressed. */
public abstract class g {

    /** Neutral button. */
    public void a(MaterialDialog dialog) {
    }

    /** Positive button. */
    public void b(MaterialDialog dialog) {
    }

    /** Negative button. */
    public void c(MaterialDialog dialog) {
    }
}
