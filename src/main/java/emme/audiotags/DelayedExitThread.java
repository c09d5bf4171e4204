/*
 * Sleeps 1.2 seconds off the UI thread, starts the thread that posts the tag save to the UI
 * thread, then finishes the activity; any exception, such as a null activity, is only printed.
 */
package emme.audiotags;

class DelayedExitThread extends Thread {

    final TagEditorFragment fragment;

    DelayedExitThread(TagEditorFragment fragment) {
        this.fragment = fragment;
    }

    private void startUiPoster(){
        new UiPosterThread(this).start();
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1200);
            startUiPoster();
            fragment.getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
