/*
 * Extends the scheduled ad type with FreeWheel settings. The schedule goes to the superclass,
 * tagged with the FW source. toJson adds the settings under the fwsettings key of the superclass's
 * JSON. copy goes through the copy constructor, so a copy keeps the same schedule handling and
 * settings.
 */
package com.longtailvideo.jwplayer.fw.media.ads;

import com.longtailvideo.jwplayer.ads.AbstractAd;
import com.longtailvideo.jwplayer.ads.AdConfig;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.ads.ScheduledAd;
import com.longtailvideo.jwplayer.core.ads.freewheel.FreeWheelSettings;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A schedule of ads played through FreeWheel, with the FreeWheel ids to request them with.
 */
public class FreeWheelAdvertising extends ScheduledAd {
    private FreeWheelSettings freeWheelSettings;

    public FreeWheelAdvertising(List<AdConfig> schedule, FreeWheelSettings freeWheelSettings) {
        // AdSource.FW marks the schedule as FreeWheel ads for the superclass.
        super(AdSource.FW, schedule);
        this.freeWheelSettings = freeWheelSettings;
    }

    // Copy constructor; the settings object is shared.
    public FreeWheelAdvertising(FreeWheelAdvertising other) {
        super(other);
        this.freeWheelSettings = other.freeWheelSettings;
    }

    @Override
    public JSONObject toJson() {
        JSONObject config = super.toJson();
        // When the superclass yields no JSON, or no settings were given, the superclass result is
        // returned unchanged.
        if (config != null && freeWheelSettings != null) {
            try {
                config.put("fwsettings", freeWheelSettings.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    @Override
    public AbstractAd copy() {
        return new FreeWheelAdvertising(this);
    }
}
