/*
 * Runs a keyword search off the UI thread. doInBackground calls fetchItems, which builds a signed
 * URL and fetches it, trying up to three times and stopping at the first non-null body, then
 * parses that body. onPostExecute passes the array to deliverResults, which calls the listener.
 * finished, attempts and result carry state across loop passes and are never reset.
 */
package emme.audiotags.amazon;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

public class SearchTask extends AsyncTask{
	private String keywords;
	private Context context;
	private WebFetcher fetcher;
	private boolean finished;
	private int attempts;
	private final int maxAttempts = 3;
	private String result;
	SearchCallback listener;
	
	public SearchTask(String keywords, Context context, SearchCallback listener) {
		super();
		this.fetcher = new WebFetcher(context);
		this.finished = false;
		this.attempts = 0;
		this.result = null;
		this.keywords = keywords;
		this.context = context;
		this.listener = listener;
	}

	private void setFinished(boolean finished) {
		this.finished = finished;
	}
	
	public String getResult() {
		return this.result;
	}

	/**
	 * Null items mean the download failed, which is reported here, on the UI thread.
	 */
	protected void deliverResults(ItemInfo[] items) {
		if (items != null) {
			listener.onResults(items);
		} else {
			listener.onFailure();
		}
	}

	protected ItemInfo[] fetchItems(Void... arg0) {
		
		String signedUrl = null;
		String content = null;
		
		ItemInfo[] items = null;
		
		// A fresh signed URL is built for each pass, and an exception from the fetch still counts
		// as an attempt. For example, null, null, then a body ends the loop with attempts at 3.
		while (attempts < maxAttempts && !finished) {
			AmazonSignedSearch search = new AmazonSignedSearch(context);
			signedUrl = search.buildSignedUrl(keywords);
			
			try {
				content = fetcher.fetchContent(signedUrl);
				
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				Log.e("ITEMdownloader", "exception: "+e.getMessage());
			}

			if (content != null) {
				setFinished(true);
				result = content;
			
			}
			attempts++;
		}
		
		
		// When all attempts fail, items stays null and is reported as a failure. A parsed body
		// always gives a ten-slot array, even with no matches.
		if (isFinished()) {
			SearchResultParser parser = new SearchResultParser();
			
			items = parser.parse(getResult());
			
		}
		return items;
	}
	
	
	public boolean isFinished() {
		return finished;
	}

	
	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchItems();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// This cast holds because doInBackground returns fetchItems' array or null.
		deliverResults((ItemInfo[]) result);
	}
	
}
