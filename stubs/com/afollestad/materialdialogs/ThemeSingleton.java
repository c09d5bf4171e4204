// Stand-in for the material-dialogs library (com.afollestad.materialdialogs): the shared settings ThemeSingleton.
package com.afollestad.materialdialogs;

/** Button colours for every dialog built afterwards; 0 leaves a dialog's own colour. */
public class ThemeSingleton {
    private static final ThemeSingleton INSTANCE = new ThemeSingleton();

    public int positiveColor, negativeColor, neutralColor;

    public static ThemeSingleton get() {
        return INSTANCE;
    }
}
