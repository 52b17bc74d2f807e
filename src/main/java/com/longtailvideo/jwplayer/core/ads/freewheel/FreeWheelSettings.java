/*
 * Holds the FreeWheel ids for a playlist item and turns them into a JSON object. The ids go under
 * the lowercase keys networkid, serverid, profileid, sectionid and mediaid. The custom-property
 * map is added under an optional custom key. FreeWheelAdvertising nests the result under the
 * fwsettings key.
 */
package com.longtailvideo.jwplayer.core.ads.freewheel;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A playlist item's FreeWheel ids, the "fwsettings" object that AdJsonUtils.parseFreeWheelSettings
 * reads; toJson writes the same keys back.
 */
public class FreeWheelSettings implements JsonSerializable {
    private Integer networkId;
    private String serverId;
    private String profileId;
    private String sectionId;
    private String mediaId;
    private Map<String, String> customProperties;

    public FreeWheelSettings(Integer networkId, String serverId, String profileId, String sectionId, String mediaId) {
        this.networkId = networkId;
        this.serverId = serverId;
        this.profileId = profileId;
        this.sectionId = sectionId;
        this.mediaId = mediaId;
    }

    public void setCustomProperties(Map<String, String> customProperties) {
        this.customProperties = customProperties;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips a null value, so an id left null in the constructor adds no key at all
            // rather than a JSON null.
            json.putOpt("networkid", networkId);
            json.putOpt("serverid", serverId);
            json.putOpt("profileid", profileId);
            json.putOpt("sectionid", sectionId);
            json.putOpt("mediaid", mediaId);
            // The custom key appears only once a map has been set; an empty map still gives an
            // empty object.
            if (customProperties != null) {
                json.put("custom", new JSONObject(customProperties));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
