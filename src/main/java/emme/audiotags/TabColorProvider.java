/*
 * Supplies tab colors for the tab strip; every index gets the same holo_blue_dark color from the
 * EditSong activity's resources.
 */
package emme.audiotags;

import emme.audiotags.tabs.TabColorSource;

class TabColorProvider implements TabColorSource {

	final EditSong editSong;

	TabColorProvider(EditSong editSong) {
		this.editSong = editSong;
	}

	@Override
	public int getTabColor(int index) {
		return editSong.getResources().getColor(R.color.holo_blue_dark);
    }
}
