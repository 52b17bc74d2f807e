/*
 * Produces the listener script for a player plugin instead of for the player itself. Registration
 * waits for a ready event, looks the plugin up by name, and only then attaches one handler per
 * event name that calls onEvent with its ordinal, as EventBridge does.
 */
package com.longtailvideo.jwplayer.bridge.events;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.bridge.events.state.EventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.types.EventType;

public final class PluginEventBridge<T extends Enum<T> & EventType> extends EventBridge<T> {
    private final String pluginName;

    public PluginEventBridge(Handler handler, WebView webView, String interfaceName, Class<T> eventsEnum,
            EventParser<T> parser,
            EventDispatcher<T>[] dispatchers,
            String pluginName) {
        super(handler, webView, interfaceName, eventsEnum, parser, dispatchers);
        this.pluginName = pluginName;
    }

    @Override
    public final String buildScript() {
        String pluginInstance = pluginName + "Plugin";

        StringBuilder script = new StringBuilder();

        // Only a plugin named "related" waits for 'relatedReady'; every other name waits for the
        // player's 'ready'.
        String ready = pluginName.equals("related") ? "'relatedReady'" : "'ready'";
        script.append("playerInstance.on(").append(ready).append(", function(params) { ")
                .append(pluginInstance).append(" = playerInstance.getPlugin('")
                .append(pluginName).append("')")
                .append("; if(").append(pluginInstance).append(") { ");

        // Unlike the base script, this loop skips no name, so 'time' is registered too; for
        // pluginName "x" the output starts playerInstance.on('ready', function(params) { xPlugin =
        // playerInstance.getPlugin('x'); if(xPlugin) {.
        for (int i = 0; i < eventNames.length; i++) {
            script.append(pluginInstance).append(".on('").append(eventNames[i])
                    .append("', function(params) { ").append(interfaceName).append(".onEvent(")
                    .append(i)
                    .append(", JSON.stringify(params)); });");
        }
        // Closes the if block and the ready handler opened above.
        script.append("} });");

        return script.toString();
    }
}
