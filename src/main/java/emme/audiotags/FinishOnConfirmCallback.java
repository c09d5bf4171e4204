package emme.audiotags;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog callback. b finishes the EditSong activity; c only dismisses the dialog.
 */
class FinishOnConfirmCallback extends com.afollestad.materialdialogs.g {

	final EditSong editSong;

	FinishOnConfirmCallback(EditSong editSong) {
		this.editSong = editSong;
	}

	@Override
	public void b(MaterialDialog materialDialog) {
		editSong.finish();
	}

	@Override
	public void c(MaterialDialog materialDialog) {
		materialDialog.dismiss();
	}

}
