/*
 * Parses a response string into ItemInfo records, using a fresh ItemHandler per call.
 */
package emme.audiotags.amazon;

import android.util.Xml;

import org.xml.sax.SAXException;

public class SearchResultParser {
	public SearchResultParser() {
		super();
	}
	
	public ItemInfo[] parse(String responseString) {
		
		ItemHandler handler = new ItemHandler(this);
		
		try {
			Xml.parse(responseString, handler);
		} catch (SAXException e) {
			// On a parse error, any items stored before the error are still returned.
			e.printStackTrace();
		}
		
		return handler.getItems();
	}
}
