/*
 * Maps a playback event type and its JSON payload to a model event. The four transitions PAUSE,
 * IDLE, PLAY and BUFFER all read the previous state through parseOldState. ERROR, WARNING, rate
 * change, completion and first frame read their own fields, and most of those fields have
 * defaults.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.m.PlayerState;
import com.longtailvideo.jwplayer.bridge.events.types.IdentifiedErrorEvent;
import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.model.BufferingEvent;
import com.longtailvideo.jwplayer.model.CompleteEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.IdleEvent;
import com.longtailvideo.jwplayer.model.PlayEvent;
import com.longtailvideo.jwplayer.model.PauseEvent;
import com.longtailvideo.jwplayer.model.PlaybackRateChangedEvent;
import com.longtailvideo.jwplayer.model.WarningEvent;
import com.longtailvideo.jwplayer.model.FirstFrameEvent;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaybackEventParser implements EventParser {
  /**
   * Reads the required oldstate string and looks it up as an upper-cased PlayerState name, so
   * "paused" is looked up as PAUSED. Locale.US keeps the upper-casing independent of the device
   * locale. A missing key throws JSONException, and text with no matching constant throws
   * IllegalArgumentException from valueOf.
   */
  private static PlayerState parseOldState(JSONObject json) throws JSONException {
    return PlayerState.valueOf(json.getString("oldstate").toUpperCase(Locale.US));
  }

  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    // Casting to StateEvent throws ClassCastException for another enum, and a constant not matched
    // here leaves the result null.
    switch ((StateEvent) eventType) {
      case PAUSE:
        final PlayerState pauseOldState = parseOldState(json);
        event = new PauseEvent(pauseOldState);
        break;
      case IDLE: {
        final PlayerState idleOldState = parseOldState(json);
        event = new IdleEvent(idleOldState);
        break;
      }
      case PLAY:
        final PlayerState playOldState = parseOldState(json);
        event = new PlayEvent(playOldState);
        break;
      case BUFFER:
        final PlayerState bufferOldState = parseOldState(json);
        event = new BufferingEvent(bufferOldState);
        break;
      case ERROR: {
        final String errorMessage = json.optString("message", "");
        // A missing identifier becomes -1, and IdentifiedErrorEvent receives that value as it is.
        final int exceptionIdentifier = json.optInt("exceptionIdentifier", -1);
        event = new IdentifiedErrorEvent(errorMessage, exceptionIdentifier);
        break;
      }
      case WARNING:
        final String message = json.optString("message", "");
        event = new WarningEvent(message);
        break;
      case COMPLETE:
        event = new CompleteEvent();
        break;
      case PLAYBACK_RATE_CHANGED:
        // getDouble makes playbackRate required: unlike the other fields here, its absence throws
        // JSONException.
        final double rate = json.getDouble("playbackRate");
        event = new PlaybackRateChangedEvent(rate);
        break;
      case FIRST_FRAME:
        // A missing loadTime reads as 0.
        final double loadTime = json.optDouble("loadTime", 0);
        event = new FirstFrameEvent(loadTime);
        break;
    }

    return event;
  }
}
