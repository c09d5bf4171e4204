/*
 * Downloads a URL's body as one string and reports whether wifi or mobile data is connected.
 * fetchContent uses a new DefaultHttpClient per call and reads the response entity line by line,
 * closing the reader in finally. isNetworkAvailable asks ConnectivityManager, through the stored
 * Context, for the wifi and mobile network states. SearchTask uses fetchContent and treats its
 * null as a failed attempt.
 */
package emme.audiotags.amazon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class WebFetcher {
	private Context context;
	
	public WebFetcher(Context context){
		this.context = context;
	}
	
	/**
	 * Returns null for a null url, for an IOException, and for an entity without content.
	 */
	public String fetchContent(String url) {
		
		String result =null;
		
		StringBuilder builder = null;
		
		if(url!=null && url!="") {
			
			HttpClient httpClient = new DefaultHttpClient();
	
			HttpGet request = new HttpGet(url);
	
			InputStream inputStream = null;
			BufferedReader reader = null;
			
	
			try {
	
				HttpResponse response = httpClient.execute(request);
	
				HttpEntity entity = response.getEntity();
				inputStream = entity.getContent();
	   
	            if (inputStream != null) {
	            	
	                // The reader decodes with the platform's default charset.
	                reader = new BufferedReader(new InputStreamReader(
	                        inputStream));
	                builder = new StringBuilder(); 
	
	                String line = null;
	                
	                // readLine drops line terminators, so the lines are joined without newlines:
	                // "<a>\n<b>" becomes "<a><b>".
	                while ((line = reader.readLine()) != null) {
	                	builder.append(line);  
	                }
	
	            } else {
	                Log.d("WebService","CONTETN IS NULL");   
	            }
	
	        } catch (IOException e) {
	            // Partial content is discarded on an IOException, so the result is null. Other
	            // exceptions propagate to the caller, and SearchTask catches them.
	            builder = null;
	        } finally { 
	        	
	            // Closing the reader also closes the entity stream, and when the content was null
	            // there is nothing to close.
	            try {
	                if (reader != null) {
	                	reader.close();
	                }
	            } catch (IOException e) {
	
	            } catch (NullPointerException e) {
	            	e.printStackTrace();
	                if(e!=null){
	                    Log.e("Nullpointer WebService", e.getMessage());
	                }
	            }
	        }
			// Nothing was read when the request failed or the response had no content.
			result = builder != null ? builder.toString() : null;
		}
        
		return result;
	}

	
	public boolean isNetworkAvailable() {
		 boolean wifiAvailable;
		 boolean mobileAvailable;
		 
		 // The wifi NetworkInfo is used without a null check, while the mobile one is checked for
		 // null.
		 ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
         NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);  
         
         if(wifi.isConnected()) {
        	 wifiAvailable = true;
         } else {
        	 wifiAvailable = false;
         }
         
         // The mobile network is only queried when wifi is not connected.
         if (!wifiAvailable && mobile != null && mobile.isConnected()) {
        	 mobileAvailable = true;
         } else {
        	 mobileAvailable = false;
         }
         
		 // With wifi down and mobile connected this gives true, and with both down it gives false.
		 return (wifiAvailable ? true : (mobileAvailable ? true: false));
	}
}
