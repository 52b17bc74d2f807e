/*
 * Static factories that build event bridges, each from a WebView, an interface name, a parser and
 * an array of dispatchers. The overload or method name picks the bridge class: control bar,
 * generic, plugin when a plugin name is given, playback when an ErrorTracker is given, quality or
 * metadata. Every call creates a new Handler, which binds to the calling thread's Looper. It must
 * therefore run on a thread that has one, or the Handler constructor throws.
 */
package com.longtailvideo.jwplayer.bridge.events;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.bridge.events.state.EventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.types.ControlsEvent;
import com.longtailvideo.jwplayer.bridge.events.types.EventType;
import com.longtailvideo.jwplayer.bridge.events.types.LevelsEvent;
import com.longtailvideo.jwplayer.bridge.events.types.MetaEvent;
import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;

public final class EventBinder {
    /**
     * Control bar bridges take no enum class, unlike the generic overload.
     */
    public static ControlBarEventBridge bind(WebView webView, String interfaceName, EventParser<ControlsEvent> parser, EventDispatcher<ControlsEvent>[] dispatchers){
        return new ControlBarEventBridge(new Handler(), webView, interfaceName, parser, dispatchers);
    }
    /**
     * Overload resolution picks this generic form only when no pluginName or ErrorTracker is
     * passed, and eventsEnum is the Class of T passed on to the bridge.
     */
    public static <T extends Enum<T> & EventType> EventBridge<T> bind(WebView webView, String interfaceName,
            EventParser<T> parser, Class<T> eventsEnum, EventDispatcher<T> [] dispatchers) {
        return new EventBridge<T>(new Handler(), webView, interfaceName, eventsEnum, parser, dispatchers);
    }
    public static <T extends Enum<T> & EventType> EventBridge<T> bind(WebView webView, String interfaceName, EventParser<T> parser, Class<T> eventsEnum, EventDispatcher<T> [] dispatchers, String pluginName) {
        // The pluginName is handed to PluginEventBridge along with the shared arguments.
        return new PluginEventBridge<T>(new Handler(), webView, interfaceName, eventsEnum, parser, dispatchers, pluginName);
    }
    public static PlaybackEventBridge bind(WebView webView, String interfaceName, EventParser<StateEvent> parser, EventDispatcher<StateEvent>[] dispatchers, ErrorTracker errorTracker) {
        // Only the playback bridge receives an ErrorTracker.
        return new PlaybackEventBridge(new Handler(), webView, interfaceName, parser, dispatchers, errorTracker);
    }
    /**
     * The quality and metadata factories need their own names. Their parameters differ from the
     * control bar bind only in generic types, which erase to the same signature.
     */
    public static QualityEventBridge bindQuality(WebView webView, String interfaceName, EventParser<LevelsEvent> parser, EventDispatcher<LevelsEvent>[] dispatchers) {
        return new QualityEventBridge(new Handler(), webView, interfaceName, parser, dispatchers);
    }
    public static MetaEventBridge bindMetadata(WebView webView, String interfaceName, EventParser<MetaEvent> parser, EventDispatcher<MetaEvent>[] dispatchers) {
        return new MetaEventBridge(new Handler(), webView, interfaceName, parser, dispatchers);
    }
}
