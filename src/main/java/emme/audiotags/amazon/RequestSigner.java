/*
 * The static sign builds one keyed HmacSHA256 Mac; sign(query) decodes the query into a sorted
 * map, adds the access key and a UTC Timestamp, re-encodes the pairs canonically, signs that
 * string with the Mac and appends the Base64 signature. The Mac is shared, reset by each doFinal,
 * so one signer must not sign from several threads at once.
 */
package emme.audiotags.amazon;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs product search requests for a host's /onca/xml: the query's parameters, the access key and
 * a Timestamp, sorted by name and percent-encoded (RFC 3986), signed with HMAC-SHA256 of
 * "GET\nhost\n/onca/xml\nquery" under the secret key.
 */
public class RequestSigner {
	private static final String PATH = "/onca/xml";

	private final String host;
	private final String accessKey;
	private final Mac mac;

	private RequestSigner(String host, String accessKey, Mac mac) {
		this.host = host;
		this.accessKey = accessKey;
		this.mac = mac;
	}

	/**
	 * An empty secret throws IllegalArgumentException.
	 */
	public static RequestSigner sign(String host, String accessKey, String secretKey)
			throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacSHA256"));
		return new RequestSigner(host, accessKey, mac);
	}

	/**
	 * Takes a form-encoded query ("a=b&c=d+e") and returns the signed request URL.
	 */
	public String sign(String query) throws UnsupportedEncodingException {
		SortedMap<String, String> params = new TreeMap<String, String>();
		// Empty pieces from "&&" or an empty query are skipped; a pair without "=" gets an empty
		// value, and a repeated name keeps its last value. For example "Keywords=red+song" stores
		// Keywords as "red song".
		for (String pair : query.split("&")) {
			if (pair.length() == 0) continue;
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		// Added after the query's pairs, so these two replace any same-named pair the caller
		// passed.
		params.put("AWSAccessKeyId", accessKey);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		params.put("Timestamp", format.format(new Date()));

		StringBuilder canonical = new StringBuilder();
		// TreeMap gives String order, so upper case sorts before lower case, e.g. "AWSAccessKeyId"
		// before "Keywords".
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (canonical.length() > 0) canonical.append('&');
			canonical.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
		}
		String toSign = "GET\n" + host + "\n" + PATH + "\n" + canonical;
		// NO_WRAP keeps the Base64 on one line; the signature is appended after the sorted pairs
		// and is not part of the signed string.
		String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP);
		return "http://" + host + PATH + "?" + canonical + "&Signature=" + encode(signature);
	}

	private static String encode(String s) throws UnsupportedEncodingException {
		// URLEncoder gives "+" for space and leaves "*" and encodes "~"; the replacements turn "a
		// b*~" into "a%20b%2A~".
		return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
	}
}
