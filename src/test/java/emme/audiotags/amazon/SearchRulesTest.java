package emme.audiotags.amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import emme.audiotags.ShadowXml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The rules under the cover search: request signing, keeping of results, retries. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowXml.class)
public class SearchRulesTest {

    @Test
    public void signatureIsHmacOfSortedEncodedQueryAndBreaksOnAChangedParameter() throws Exception {
        String url = RequestSigner.sign("ecs.amazonaws.com", "KEY", "secret")
                .sign("Operation=ItemSearch&Keywords=abba+gold%7E&ResponseGroup=Images%2CItemAttributes");
        assertTrue(url, url.matches("http://ecs\\.amazonaws\\.com/onca/xml\\?AWSAccessKeyId=KEY&Keywords=abba%20gold~"
                + "&Operation=ItemSearch&ResponseGroup=Images%2CItemAttributes"
                + "&Timestamp=\\d{4}-\\d\\d-\\d\\dT\\d\\d%3A\\d\\d%3A\\d\\dZ&Signature=[^&]+"));
        String query = url.substring(url.indexOf('?') + 1, url.indexOf("&Signature="));
        String signature = URLDecoder.decode(url.substring(url.indexOf("&Signature=") + 11), "UTF-8");
        assertEquals(hmac("secret", "GET\necs.amazonaws.com\n/onca/xml\n" + query), signature);
        assertNotEquals(hmac("secret", "GET\necs.amazonaws.com\n/onca/xml\n" + query.replace("gold", "golf")), signature);
    }

    @Test
    public void keepsTenItemsWithAsinAndTheFirstEcxImageUrl() {
        StringBuilder xml = new StringBuilder("<ItemSearchResponse><Items>"
                + "<Item><ASIN>A0</ASIN><LargeImage><URL>http://ecx/first.jpg</URL></LargeImage>"
                + "<LargeImage><URL>http://ecx/second.jpg</URL></LargeImage><ItemAttributes><Title>T&amp;0</Title><Artist>Art</Artist><Label>Lab</Label>"
                + "</ItemAttributes></Item>"
                + "<Item><ItemAttributes><Title>no asin</Title></ItemAttributes></Item>"
                + "<Item><ASIN>A1</ASIN><LargeImage><URL>http://other/x.jpg</URL></LargeImage></Item>");
        for (int i = 2; i < 12; i++) xml.append("<Item><ASIN>A").append(i).append("</ASIN></Item>");
        ItemInfo[] items = new SearchResultParser().parse(xml.append("</Items></ItemSearchResponse>").toString());

        assertEquals(10, items.length);
        for (int i = 0; i < 10; i++) assertEquals("A" + i, items[i].getAsin());
        assertEquals("T&0|Art|Lab", items[0].getTitle() + "|" + items[0].getArtist() + "|" + items[0].getLabel());
        assertEquals("http://ecx/first.jpg", items[0].getImageUrl());
        assertEquals("http://ecx/second.jpg", ReflectionHelpers.getField(items[0], "altImageUrl"));
        assertNull(items[1].getImageUrl());
    }

    @Test
    public void searchGivesUpAfterThreeFailedDownloads() {
        final int[] downloads = {0}, failures = {0};
        SearchTask task = new SearchTask("abba gold", RuntimeEnvironment.getApplication(), new SearchCallback() {
            @Override public void onResults(ItemInfo[] items) { }
            @Override public void onFailure() { failures[0]++; }
        });
        ReflectionHelpers.setField(task, "fetcher", new WebFetcher(RuntimeEnvironment.getApplication()) {
            @Override public String fetchContent(String url) {
                assertTrue(url, url.matches("http://ecs\\.amazonaws\\.com/onca/xml\\?AWSAccessKeyId=YOUR_AWS_ACCESS_KEY_ID"
                        + "&AssociateTag=tag&Availability=Available&Keywords=abba%20gold&Operation=ItemSearch"
                        + "&ResponseGroup=Images%2CItemAttributes&SearchIndex=Music&Service=AWSECommerceService"
                        + "&Timestamp=[^&]+&Signature=[^&]+"));
                downloads[0]++;
                return null;
            }
        });
        task.deliverResults(task.fetchItems());
        assertEquals(3, downloads[0]);
        assertEquals(1, failures[0]);
    }

    private static String hmac(String secret, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
