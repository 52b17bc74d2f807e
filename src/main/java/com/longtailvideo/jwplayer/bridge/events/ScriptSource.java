package com.longtailvideo.jwplayer.bridge.events;

/**
 * Supplies the JavaScript that subscribes the page's player events to a native interface.
 */
public interface ScriptSource {

    /**
     * @return a string containing all event bridging scripts in a single entity that share a common
     * interface name
     */
    String buildScript();
}
