/*
 * Builds quality events from JSON: the rendition list with its selected index, a change of
 * selected index, and a visual quality switch described by mode, reason and an optional rendition.
 * Strings are compared ignoring case, and unrecognised values fall back to AUTO or UNKNOWN.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.LevelsEvent;
import com.longtailvideo.jwplayer.media.quality.Rendition;
import com.longtailvideo.jwplayer.model.QualityLevelsEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.LevelsChangedEvent;
import com.longtailvideo.jwplayer.model.QualityChangeEvent;
import com.longtailvideo.jwplayer.model.QualityChangeEvent.SwitchMode;
import com.longtailvideo.jwplayer.model.QualityChangeEvent.SwitchReason;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class QualityEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    switch ((LevelsEvent) eventType) {
      case LEVELS:
        List<Rendition> levels = Rendition.listFromJson(json);
        // The defaults differ between cases: a missing currentQuality is -1 here but 0 in
        // LEVELS_CHANGED below.
        int currentQuality = json.optInt("currentQuality", -1);
        event = new QualityLevelsEvent(levels, currentQuality);
        break;
      case LEVELS_CHANGED: {
        final int index = json.optInt("currentQuality", 0);
        event = new LevelsChangedEvent(index);
        break;
      }
      case VISUAL_QUALITY: {
        // Only "manual", in any case, yields MANUAL. A missing mode, an empty string or any other
        // text yields AUTO.
        final QualityChangeEvent.SwitchMode switchMode =
            json.optString("mode", "").equalsIgnoreCase("manual")
                ? SwitchMode.MANUAL
                : SwitchMode.AUTO;
        final QualityChangeEvent.SwitchReason switchReason;
        final String reason = json.optString("reason", "");
        // Reason strings are matched ignoring case, so "Initial Choice" gives INITIAL. The empty
        // default for a missing key matches no branch and gives UNKNOWN.
        if (reason.equalsIgnoreCase("initial choice")) {
          switchReason = SwitchReason.INITIAL;
        } else if (reason.equalsIgnoreCase("api")) {
          switchReason = SwitchReason.API;
        } else if (reason.equalsIgnoreCase("auto")) {
          switchReason = SwitchReason.AUTO;
        } else {
          switchReason = SwitchReason.UNKNOWN;
        }

        // level stays null when the key is missing or is not a JSON object, and QualityChangeEvent
        // then receives null.
        Rendition level = null;
        final JSONObject levelJson = json.optJSONObject("level");
        if (levelJson != null) {
          level = Rendition.fromJson(levelJson);
        }

        event = new QualityChangeEvent(switchMode, switchReason, level);
        break;
      }
    }

    return event;
  }
}
