/*
 * Passes the clicked floating button to the tag editor, which starts the exit ripple from its
 * position.
 */
package emme.audiotags;

import android.view.View;

class FabClickListener implements View.OnClickListener {


    final TagEditorFragment fragment;

    FabClickListener(TagEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startExitAnimation(v);

    }
}
