/*
 * Wraps a PlayerApi so that cast-related events can be sent into the page. Event names and
 * provider ids are turned into single-quoted JavaScript string literals before they are passed on.
 */
package com.longtailvideo.jwplayer.m;

import org.json.JSONArray;

final class CastJsBridge {
    final PlayerApi sender;

    public CastJsBridge(PlayerApi sender) {
        this.sender = sender;
    }

    /**
     * Puts the value in single quotes and escapes nothing, so castingChanged becomes
     * 'castingChanged'.
     */
    static String quote(String data) {
        return String.format("'%s'", data);
    }

    /**
     * The data array is sent as its JSON text and the index as a decimal string, for example
     * ['a'], 'p1', [1,2] and 0.
     */
    final void sendIndexedEvent(String event, String id, JSONArray data, int index) {
        sender.sendEvent(quote(event), quote(id), data.toString(), String.valueOf(index));
    }

    public final void sendCastingState(String providerId, boolean casting) {
        // A null provider id sends no event.
        if (providerId == null) {
            return;
        }

        sender.sendEvent(quote("castingChanged"), quote(providerId), Boolean.toString(casting));
    }
}
