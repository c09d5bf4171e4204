/*
 * Search dialog callback. The positive button starts SelectAmazonCover with the fragment's artist
 * and album text under request code 3, which CoverFragment.onActivityResult handles. The negative
 * button adds no behavior.
 */
package emme.audiotags;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

class OpenSearchCallback extends MaterialDialog.ButtonCallback {

	final CoverFragment fragment;

	OpenSearchCallback(CoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPositive(MaterialDialog materialDialog) {
		Intent i = new Intent(fragment.getActivity(),
				SelectAmazonCover.class);
		i.putExtra("SEARCHartist", fragment.artistField.getText()
				.toString());
		i.putExtra("SEARCHalbum", fragment.albumField.getText()
				.toString());

		fragment.startActivityForResult(i, 3);
	}

	@Override
	public void onNegative(MaterialDialog materialDialog) {
	}
}
