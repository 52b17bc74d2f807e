/*
 * Describes an ad-inserted stream request. The stream is identified either by an asset key or by a
 * video id together with a content source id, and also has a stream type, an API key and optional
 * ad-tag parameters. fromJson reads camelCase keys, picks the matching constructor and then
 * attaches the parameters, and toJson writes the same keys back. Each constructor sets the other
 * form's identifiers to null, so at most one form is populated.
 */
package com.longtailvideo.jwplayer.dai;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaiStreamRequest implements JsonSerializable {
    private String                    assetKey;
    private String                    videoId;
    private String                    cmsId;
    private String                    apiKey;

    private StreamType                streamType;
    private Map<String, String> adTagParameters;

    /**
     * Asset-key form; videoId and cmsId stay null.
     */
    public DaiStreamRequest(String assetKey, StreamType streamType, String apiKey) {
        this.assetKey = assetKey;
        this.streamType = streamType;
        this.apiKey = apiKey;
        this.adTagParameters = null;
        this.videoId = null;
        this.cmsId = null;
    }

    /**
     * Video-id form; assetKey stays null.
     */
    public DaiStreamRequest(String videoId, String cmsId, StreamType streamType, String apiKey) {
        this.videoId = videoId;
        this.cmsId = cmsId;
        this.streamType = streamType;
        this.apiKey = apiKey;
        this.adTagParameters = null;
        this.assetKey = null;
    }

    public void setAdTagParameters(Map<String, String> adTagParameters) {
        this.adTagParameters = adTagParameters;
    }

    public Map<String, String> getAdTagParameters() {
        return adTagParameters;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAssetKey() {
        return assetKey;
    }

    public String getContentSourceId() {
        return cmsId;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * An asset key takes priority. Without one, both videoId and cmsId are needed, or the method
     * returns null, which callers must check for. A missing "streamType" defaults to HLS. A
     * present value is uppercased before valueOf, so "dash" gives DASH, and an unrecognised name
     * makes valueOf throw IllegalArgumentException.
     */
    public static DaiStreamRequest fromJson(JSONObject json) throws JSONException {
        String assetKey = null;
        String videoId = null;
        String cmsId = null;
        String apiKey = null;
        StreamType streamType = null;

        videoId = json.optString("videoId", null);
        cmsId = json.optString("cmsId", null);
        assetKey = json.optString("assetKey", null);
        apiKey = json.optString("apiKey", null);
        String streamTypeString = json.optString("streamType", null);

        if (streamTypeString != null) {
            streamType = StreamType.valueOf(streamTypeString.toUpperCase());
        } else {
            streamType = StreamType.HLS;
        }

        Map<String, String> adTagParameters = null;

        if (json.has("adTagParameters"))
        {
            // When present, "adTagParameters" must be a JSON object, otherwise JSONException
            // propagates to the caller.
            JSONObject adTagParametersJson = json.getJSONObject("adTagParameters");
            adTagParameters = new HashMap<String, String>();


            JSONArray names = adTagParametersJson.names();
            // names() returns null for an empty object, so the null check in the loop condition
            // leaves an empty map instead of throwing.
            for(int i=0;names != null && i<names.length();i++)
            {
                String key = names.getString(i);
                String value = adTagParametersJson.getString(key);
                adTagParameters.put(key, value);
            }
        }

        DaiStreamRequest request = null;
        if (assetKey != null) {
            request = new DaiStreamRequest(assetKey, streamType, apiKey);
        } else if (videoId != null && cmsId != null) {
            request = new DaiStreamRequest(videoId, cmsId, streamType, apiKey);
        } else {
            // Returning here means parameters are never parsed into a request that cannot be
            // built.
            return null;
        }

        request.setAdTagParameters(adTagParameters);

        return request;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("videoId", videoId);
            json.putOpt("cmsId", cmsId);
            json.putOpt("assetKey", assetKey);
            json.putOpt("apiKey", apiKey);
            // The enum is stored as an object and appears by its name ("HLS" or "DASH") when the
            // JSON is written as text, which fromJson's uppercase lookup accepts.
            json.putOpt("streamType", streamType);

            // Parameters are nested under their own object only when set. Because the map is
            // usually a HashMap, key order in the output is not fixed.
            if (adTagParameters != null){
                JSONObject adTagParametersJson = new JSONObject();
                Iterator<String> iterator = adTagParameters.keySet().iterator();
                while(iterator.hasNext()){
                    String key = iterator.next();
                    adTagParametersJson.put(key, adTagParameters.get(key));
                }
                json.put("adTagParameters", adTagParametersJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public enum StreamType {
        HLS, DASH
    }
}
