/*
 * Reruns ChooseSong's song query with the filter field's full text after each edit; clearing the
 * field passes an empty string, which lists every song again.
 */
package emme.audiotags;

import android.text.Editable;
import android.text.TextWatcher;

class FilterTextWatcher implements TextWatcher {
    final ChooseSong songActivity;

    FilterTextWatcher(final ChooseSong songActivity) {
        this.songActivity = songActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        songActivity.openFilterWithQuery(s.toString());
    }
}
