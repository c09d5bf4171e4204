/*
 * Receives the media scanner's callback after the tag editor rescans a saved song, and only logs
 * the path and resulting content URI at verbose level.
 */
package emme.audiotags;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    final TagEditorFragment fragment;

    ScanCompletedListener(TagEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

        Log.v("MediaScanWork", "file " + path
                + " was scanned seccessfully: " + uri);

    }


}
