package emme.audiotags;

import android.view.View;

class SearchCoverListener implements View.OnClickListener {

	final CoverFragment fragment;

	SearchCoverListener(CoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	// After a click we have to collapse the menu and call showSearchDialog()
	public void onClick(View v) {
		fragment.fabMenu.collapse();

		// Without a connection this opens only the notice dialog, never the search.
		fragment.showSearchDialog();
	}

}
