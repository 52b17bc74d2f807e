/*
 * Connects player events raised in JavaScript to native dispatchers. The constructor indexes an
 * event enum by ordinal and exposes the object to the WebView. buildScript emits one JavaScript
 * listener per event that calls onEvent with that ordinal and the JSON-encoded parameters, and
 * onEvent posts the work to the handler. On the handler's thread, dispatch maps the ordinal back
 * to the constant, parses the JSON with the parser and hands the result to every dispatcher in
 * array order. Subclasses change the script or intercept notify.
 */
package com.longtailvideo.jwplayer.bridge.events;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.bridge.events.state.EventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.types.EventType;
import com.longtailvideo.jwplayer.model.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBridge<T extends Enum<T> & EventType> implements ScriptSource {

    /**
     * Event names for which dispatch skips building its log text.
     */
    private static final List<String> UNLOGGED_EVENTS = new ArrayList<String>() {
        {
            add("time");
            add("adTime");
        }
    };
    protected final String interfaceName;
    protected final String[] eventNames;
    private final T[] constants;
    private final EventParser<T> parser;
    private final EventDispatcher<T>[] dispatchers;
    private Handler handler;

    @SuppressLint("AddJavascriptInterface")
    public EventBridge(Handler handler, WebView webView, String interfaceName,
            Class<T> eventsEnum,
            EventParser<T> parser,
            EventDispatcher<T>[] dispatchers) {
        this.handler = handler;
        this.interfaceName = interfaceName;
        constants = eventsEnum.getEnumConstants();
        // eventNames[i] is the name of constants[i], so the index written into the script is the
        // same ordinal that dispatch uses to look both of them up.
        eventNames = readEventNames(eventsEnum);

        this.parser = parser;
        this.dispatchers = dispatchers;

        // Once registered, the page can call the public JavascriptInterface methods under
        // interfaceName; the script from buildScript is what makes the page call onEvent for each
        // player event.
        webView.addJavascriptInterface(this, this.interfaceName);
    }

    private static <T extends Enum<T> & EventType> String[] readEventNames(Class<T> eventsEnum) {
        T[] constants = eventsEnum.getEnumConstants();

        String[] names = new String[constants.length];
        for (T constant : constants) {
            // Ordinals run from 0 to length minus one, so every slot is filled; each name must be
            // non-null because buildScript calls equals on it.
            names[constant.ordinal()] = constant.getEventName();

        }

        return names;
    }

    @Override
    public String buildScript() {
        StringBuilder script = new StringBuilder();

        for (int i = 0; i < eventNames.length; i++) {
            String eventName = eventNames[i];

            // Only the name "time" is skipped, and the other entries keep their ordinal: for names
            // ready, time, play the script registers codes 0 and 2 and never 1.
            if (eventName.equals("time")) {
                continue;
            }

            // Each event adds playerInstance.on('name', function(params) {
            // <interfaceName>.onEvent(i, JSON.stringify(params)); }); which relies on a
            // playerInstance variable existing in the page.
            script.append("playerInstance.on('").append(eventName)
                    .append("', function(params) { ")
                    .append(interfaceName).append(".onEvent(").append(i)
                    .append(", JSON.stringify(params)); });");
        }

        return script.toString();
    }

    protected void notify(T event, Event data) {
        for (EventDispatcher<T> dispatcher : dispatchers) {
            dispatcher.dispatch(event, data);
        }
    }

    private void dispatch(int code, String json) {

        // A code outside 0 to length minus one throws ArrayIndexOutOfBoundsException here, on the
        // handler's thread.
        T type = constants[code];
        String name = eventNames[code];

        boolean loggable = !UNLOGGED_EVENTS.contains(name);
        if (loggable) {
            new StringBuilder("on('").append(name).append("'), ").append("json: ").append(json);
        }

        // Malformed JSON is printed and the event is dropped; exceptions other than JSONException,
        // whether from the parser or from a dispatcher, are not caught.
        try {
            JSONObject jsonObject = new JSONObject(json);
            Event eventData = parser.parse(type, jsonObject);
            notify(type, eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onEvent(final int eventCode, final String json) {
        // JavascriptInterface methods are called on a background thread owned by the WebView, so
        // the parsing and dispatch are moved onto the handler's looper.
        handler.post(() -> dispatch(eventCode, json));
    }
}
