/*
 * Button callback for the no-connection dialog that CoverFragment shows; its positive action adds
 * no behavior of its own.
 */
package emme.audiotags;

import com.afollestad.materialdialogs.MaterialDialog;

class CancelSearchCallback extends MaterialDialog.ButtonCallback {

	final CoverFragment fragment;

	CancelSearchCallback(CoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPositive(MaterialDialog materialDialog) {
	}
}
