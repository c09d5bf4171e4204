/*
 * Holds one search result, filled setter by setter by ItemHandler while parsing, plus a cover
 * Bitmap with its own setter. Every field starts null.
 */
package emme.audiotags.amazon;

import android.graphics.Bitmap;

public class ItemInfo {
	/**
	 * ItemHandler stores an item only when this is non-null.
	 */
	private String asin = null;
	private String detailPageUrl = null;
	private String title = null;
	private String thumbnailUrl = null;
	private String altImageUrl = null;
	private String artist = null;
	private String album = null;
	private String label = null;
	private String feature = null;
	/**
	 * ItemHandler treats null here as "no image yet", so the first large-image URL lands here and
	 * a later one in altImageUrl.
	 */
	private String imageUrl = null;
	private Bitmap cover = null;
	
	public ItemInfo() {
		super();
	}
	
	public String getAsin() {
		return asin;
	}
	
	public void setCover(Bitmap cover) {
		this.cover = cover;
	}
	
	public void setAsin(String asinString) {
		this.asin = asinString;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setDetailPageUrl(String detailPageURL) {
		detailPageUrl = detailPageURL;
	}
	
	public String getArtist() {
		return artist;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getLabel() {
		return label;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Bitmap getCover() {
		return cover;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public void setImageUrl(String url) {
		imageUrl = url;
		
	}
	
	public void setAltImageUrl(String url) {
		altImageUrl = url;
		
	}
}
