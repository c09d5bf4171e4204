// Stand-in for the material-dialogs library (com.afollestad.materialdialogs): the shared settings n.
package com.afollestad.materialdialogs;

/** Button colours for every dialog built afterwards; 0 leaves a dialog's own colour. */
public class n {
    private static final n INSTANCE = new n();

    /** Positive, negative and neutral button colours. */
    public int d, e, f;

    public static n a() {
        return INSTANCE;
    }
}
