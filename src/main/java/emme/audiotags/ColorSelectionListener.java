package emme.audiotags;

/**
 * Notified once for each pick, just before the picker dismisses itself.
 */
public interface ColorSelectionListener {

    /**
     *
     * @param pos position in the color array the user selected
     * @param primaryColor the color that was selected
     * @param secondaryColor a darker shade of the primary color
     */
    void onColorSelected(int pos, int primaryColor, int secondaryColor);

}
