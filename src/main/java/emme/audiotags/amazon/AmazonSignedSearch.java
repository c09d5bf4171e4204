/*
 * Builds a signed ItemSearch request for the Music index from a caller's keywords. buildSignedUrl
 * puts fixed request parameters around the keywords, form-encodes them as UTF-8 into one query
 * string, and hands that string to the signer obtained from RequestSigner.sign for HOST_STRING and
 * the stored key pair. The signer's output is what SearchTask fetches.
 */
package emme.audiotags.amazon;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class AmazonSignedSearch {
	private static final String HOST_STRING = "ecs.amazonaws.com";
	private static final String AWS_ACCESS_KEY_ID = "YOUR_AWS_ACCESS_KEY_ID";
	private static final String AWS_SECRET_KEY = "YOUR_AWS_SECRET_KEY";

	private Context context;
	
	public AmazonSignedSearch(Context context) {
		super();
		this.context = context;
	}

	public String buildSignedUrl(String keywords) {
	   
		String signedSearch = null;
	   
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("AWSAccessKeyId", AWS_ACCESS_KEY_ID));
		params.add(new BasicNameValuePair("Keywords", keywords));		
		params.add(new BasicNameValuePair("Operation", "ItemSearch"));
		params.add(new BasicNameValuePair("ResponseGroup", "Images,ItemAttributes"));
		params.add(new BasicNameValuePair("Service", "AWSECommerceService"));
		params.add(new BasicNameValuePair("AssociateTag", "tag"));
		params.add(new BasicNameValuePair("SearchIndex", "Music"));
		params.add(new BasicNameValuePair("Availability", "Available"));		

		// The pairs are joined as name=value with '&' in list order, and reserved characters in
		// the keywords are escaped.
		String queryString = URLEncodedUtils.format(params, "utf-8");
	   
		String rawSearch = queryString;
		
		// Sign the URL.
	   
		try {
			// The checked key, encoding and algorithm failures are rethrown unchecked, while an
			// IllegalArgumentException only prints its trace.
			signedSearch = RequestSigner.sign(HOST_STRING, AWS_ACCESS_KEY_ID, AWS_SECRET_KEY).sign(rawSearch);
	
		} catch (InvalidKeyException ike) {
			throw new RuntimeException(ike);
		} catch (IllegalArgumentException iae) {
			iae.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
		
		// This is null after an IllegalArgumentException, and WebFetcher.fetchContent returns null
		// for a null url, so SearchTask counts that as a failed attempt.
		return signedSearch;
	}
}
