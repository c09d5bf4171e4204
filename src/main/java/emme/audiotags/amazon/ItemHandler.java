/*
 * Turns a search response into at most ten ItemInfo records as a SAX parse streams it.
 * startElement opens a new record on each Item and arms text capture, characters gathers the
 * element text, and endElement files that text into the open record by the closing tag's name.
 * Large-image URLs use two flags: LargeImage sets inLargeImage, a URL closing inside it sets
 * readingUrl, and the check after the tag dispatch consumes both. SearchResultParser makes one
 * handler per parse and reads getItems afterwards.
 */
package emme.audiotags.amazon;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class ItemHandler extends DefaultHandler {
	final SearchResultParser parser;

	boolean inLargeImage = false;
	boolean readingUrl = false;
	
	String text = null;
	Boolean textPending = false;
	boolean textOpen = false;
	
	ItemInfo currentItem = null;
	/**
	 * Fixed capacity of ten, so unused slots stay null and callers always get a length-ten array.
	 */
	ItemInfo[] items = new ItemInfo[10];
	int itemCount = 0;

	public ItemHandler(SearchResultParser searchResultParser) {
		super();
		parser = searchResultParser;
	}

	/**
	 * The array itself is returned, trailing nulls included.
	 */
	public ItemInfo[] getItems() {
		return items;
	}
	
	 @Override
	 public void characters(char[] ch, int start, int length) {
		 // The text after a start tag, joined from its chunks up to the next tag. text is never
		 // cleared, so it holds the most recently captured text.
		 if (textPending) {
			 text = new String(ch, start, length);
			 textPending = false;
			 textOpen = true;
		 } else if (textOpen) {
			 text += new String(ch, start, length);
		 }
	 }
	 
	 @Override
	 public void endElement(String namespaceURI, String localName, String qName) {
		 // Closing any tag stops capture, so text between a child's end and its parent's end is
		 // not appended.
		 textPending = false;
		 textOpen = false;
		 
		 if (localName.equalsIgnoreCase("ASIN")) {
			 currentItem.setAsin(text);
		 }
		 
		 else if (localName.equalsIgnoreCase("DetailPageURL")) {
			 currentItem.setDetailPageUrl(text);
		 }
		 
		 else if (localName.equalsIgnoreCase("Title")) {
			 currentItem.setTitle(text);
		 }
		 
		 else if (inLargeImage && localName.equalsIgnoreCase("URL")) {
			 readingUrl = true; 
		 }
		 
		 else if (localName.equalsIgnoreCase("Artist")) {
			 currentItem.setArtist(text);
		 }
		 
		 else if (localName.equalsIgnoreCase("Album")) {
			 currentItem.setAlbum(text);
		 }
		 
		 else if (localName.equalsIgnoreCase("Feature")) {
			 currentItem.setFeature(text);
		 }
		 
		 else if (localName.equalsIgnoreCase("Label")) {
			 currentItem.setLabel(text);
		 }
		 
		 else if (localName.equals("Item")) {
			 // An Item without an ASIN, or one past the tenth, is not stored and is replaced when
			 // the next Item starts; for example, the third stored item goes to index 2 and
			 // itemCount becomes 3.
			 if(itemCount < 10 && currentItem.getAsin()!=null) {
				 items[itemCount]=(currentItem);
				 itemCount++;
				 currentItem = null;
			 }
		 }
		 // Only URLs starting with the expected image prefix are kept, and both flags are cleared
		 // so that a later URL needs a new LargeImage.
		 if (readingUrl) {
			 if (text.startsWith("http://ecx")) {
				 // The first large image URL becomes the image URL, a later one the alternate.
				 if (currentItem.getImageUrl() == null) {
					 currentItem.setImageUrl(text);
				 }
				 else if (currentItem.getImageUrl() != null) {
					 currentItem.setAltImageUrl(text);
				 }
			 }
			 inLargeImage = false;
			 readingUrl = false;
		 }
	 }
	 
	 @Override
	 public void startElement(
			 String namespaceURI,
			 String localName,
			 String qName,
			 Attributes attr) {
		 
		 // Each start tag arms capture, so the first chunk after it replaces text.
		 textPending = true;
		 if (localName.equals("Item"))
			 currentItem = new ItemInfo();
		 
		 if (localName.equalsIgnoreCase("LargeImage")) {
			 inLargeImage = true; 
		 }
	 }
}
