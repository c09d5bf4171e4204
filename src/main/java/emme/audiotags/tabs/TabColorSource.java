package emme.audiotags.tabs;

/** Gives SlidingTabLayout the colour of the indicator under a tab. */
public interface TabColorSource {
    int getTabColor(int index);
}
