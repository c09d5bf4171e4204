/*
 * Receives a search outcome, either the parsed items or a failure.
 */
package emme.audiotags.amazon;

public interface SearchCallback {
	public void onResults(ItemInfo[] items);
	public void onFailure();
}
