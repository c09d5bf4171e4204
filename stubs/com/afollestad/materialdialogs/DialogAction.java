// Stand-in for the material-dialogs library (com.afollestad.materialdialogs): the dialog's buttons.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
