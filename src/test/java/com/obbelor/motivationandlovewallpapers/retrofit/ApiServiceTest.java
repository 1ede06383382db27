/*
 * Checks that each of the four raw Retrofit calls returns the server's reply body unchanged as
 * text, comparing it with what a plain empty POST to the same path returns.
 */
package com.obbelor.motivationandlovewallpapers.retrofit;

import static org.junit.Assert.assertEquals;

import com.obbelor.motivationandlovewallpapers.ServerSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest extends ServerSupport {

    @Test
    public void rawCallsReturnTheServersJsonText() throws Exception {
        ApiService api = RetroClient.getApiService();
        assertEquals(post("api/getLattestWallpaper"), api.getLatest().execute().body());
        assertEquals(post("api/getPopularWallpaper"), api.getPopular().execute().body());
        assertEquals(post("api/getCat"), api.getCategory().execute().body());
        assertEquals(post("api/getWallpaper"), api.getWallpaper().execute().body());
    }

    /** The server's own answer to an empty POST. */
    private static String post(String path) throws Exception {
        // The connection goes to the local machine's default HTTP port with a POST and no body
        // written.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1/" + path).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream()) {
            // The reply is decoded as UTF-8 so that it compares with the Retrofit string body.
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
