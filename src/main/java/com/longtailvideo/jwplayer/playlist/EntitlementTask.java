/*
 * Looks up entitlements for a token off the main thread and hands a can-play-ads answer to a
 * callback. doInBackground fetches JSON from a URL built from the token and reads its canPlayAds
 * value. onPostExecute then passes that Boolean to the callback unless the task was cancelled. A
 * non-200 status, an IO failure or a JSON failure all yield true.
 */
package com.longtailvideo.jwplayer.playlist;

import android.os.AsyncTask;

import com.longtailvideo.jwplayer.utils.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AsyncTask that downloads the entitlements for a token and reports whether ads may be played
 */
public final class EntitlementTask extends AsyncTask {
    private String entitlementToken;
    private EntitlementCallback callback;

    public EntitlementTask(EntitlementCallback callback, String entitlementToken) {
        this.callback = callback;
        this.entitlementToken = entitlementToken;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchEntitlement();
    }

    private Boolean fetchEntitlement() {
        // The token is placed into the URL as given, with no encoding.
        // The server is the jwplayer.entitlements.url setting (a system property), by default one
        // on this machine.
        String urlStr = System.getProperty("jwplayer.entitlements.url", "http://localhost:8091/#TOKEN#.json").replace("#TOKEN#", entitlementToken);
        // Declared outside the try so the finally block can close it; it stays null if the request
        // fails before the body is opened.
        BufferedReader reader = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after 1000 ms; a timeout raises an IOException, so
            // the result falls back to true.
            urlConnection.setConnectTimeout(1000);
            urlConnection.setReadTimeout(1000);
            int responseCode = urlConnection.getResponseCode();

            // A status such as 404 or 500 returns true without reading the body.
            if (responseCode != 200) {
                return true;
            }

            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
            StringBuilder entitlementJsonStr = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which leaves the JSON parse unaffected.
                entitlementJsonStr.append(line);
            }
            JSONObject resultObject = new JSONObject(entitlementJsonStr.toString());
            // For example, a body of {"canPlayAds":false} gives false; a missing key throws
            // JSONException and the method returns true.
            return resultObject.getBoolean("canPlayAds");
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(reader);
        }
        // Reached only after a caught exception, so any such failure counts as ads allowed.
        return true;
    }

    @Override
    protected void onPostExecute(Object result) {
        // The result is the Boolean from fetchEntitlement and is unboxed when passed to onResult.
        Boolean canPlayAds = (Boolean) result;
        if (!isCancelled()) {
            callback.onResult(canPlayAds);
        }
    }

    public interface EntitlementCallback {
        void onResult(boolean result);
    }
}
