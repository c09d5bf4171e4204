package emme.audiotags;

/**
 * Listens for changes from the FAB color picker dialog and saves the selected value to the FAB color
 * settings and SharedPreference.@see
 * {@link SettingsFragment}
 */
class FabColorListener implements ColorSelectionListener {

    final SettingsFragment settingsFragment;

    FabColorListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onColorSelected(int pos, int editfabcolor, int customColor) {
        SettingsFragment.editFabColor = pos;
        SettingsFragment.saveMainColor("EditFabcolor", SettingsFragment.editFabColor,
                settingsFragment.getActivity().getApplicationContext());
        settingsFragment.fab.setColorNormal(editfabcolor);
    }
}
