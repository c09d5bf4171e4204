/*
 * Click handler for the pick-cover button: it collapses the fragment's button menu, then opens the
 * image chooser through CoverFragment.pickImage.
 */
package emme.audiotags;

import android.view.View;

class PickCoverListener implements View.OnClickListener {

	final CoverFragment fragment;

	PickCoverListener(CoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.fabMenu.collapse();
		fragment.pickImage();
	}

}
