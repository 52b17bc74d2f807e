/*
 * Contract shared by the event parsers: given a constant of an enum that implements EventType and
 * its JSON properties, return the matching Event.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.EventType;
import com.longtailvideo.jwplayer.model.Event;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventParser<T extends Enum<T> & EventType> {
    /**
     * Implementations such as AdEventParser return null for constants they do not handle and let
     * JSONException escape when a required key is missing.
     */
    Event parse(T event, JSONObject props) throws JSONException;
}
