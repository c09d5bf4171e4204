package emme.audiotags;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog callback. onPositive finishes the EditSong activity; onNegative only dismisses the dialog.
 */
class FinishOnConfirmCallback extends MaterialDialog.ButtonCallback {

	final EditSong editSong;

	FinishOnConfirmCallback(EditSong editSong) {
		this.editSong = editSong;
	}

	@Override
	public void onPositive(MaterialDialog materialDialog) {
		editSong.finish();
	}

	@Override
	public void onNegative(MaterialDialog materialDialog) {
		materialDialog.dismiss();
	}

}
