/*
 * Blocks the calling thread for the whole request, so it belongs off the UI thread; every failure,
 * from connecting to parsing, ends in the same null.
 */
package com.dordaria.duplexhousedesign.otherobjects.parser;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with a plain HTTP GET and parses the body as a JSON object.
 */
public class JSONParser {

    /**
     * Returns null when the fetch or the parse fails.
     */
    public JSONObject getJSONFromUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws for an error status such as 404, so such responses also give
            // null.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // A body that is valid JSON but not an object, such as an array, throws here and gives
            // null.
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
