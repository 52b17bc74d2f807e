/*
 * Holds an ad break spec for a playlist item, built from values or from a JSON object. The JSON
 * constructor starts from defaults (-1, empty strings, no tags) and keeps them for any field not
 * read before a JSONException.
 */
package com.longtailvideo.jwplayer.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdBreakSpec {
    private void initialize(int itemIndex, String breakId, ArrayList<String> tags, String offset) {
    }

    public AdBreakSpec(int itemIndex, String breakId, ArrayList<String> tags, String offset) {
        initialize(itemIndex, breakId, tags, offset);
    }

    public AdBreakSpec(JSONObject obj) {
        int itemIndex = -1;
        String breakId = "";
        ArrayList<String> tags = new ArrayList<>();
        String offset = "";

        try {
            itemIndex = obj.getInt("item");
            breakId = obj.getString("breakid");
            JSONArray tagsObj = obj.getJSONArray("tags");
            // The offset is read before tags are copied, so a missing offset leaves the tag list
            // empty.
            offset = obj.getString("offset");
            for (int i = 0; i < tagsObj.length(); i++) {
                tags.add(tagsObj.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initialize(itemIndex, breakId, tags, offset);
    }
}
