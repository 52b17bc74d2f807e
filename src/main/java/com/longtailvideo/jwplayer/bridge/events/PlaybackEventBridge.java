package com.longtailvideo.jwplayer.bridge.events;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.bridge.events.state.EventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.types.PlayerException;
import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.model.ErrorEvent;
import com.longtailvideo.jwplayer.model.Event;

/**
 * Error data is rewritten into an ErrorEvent before dispatch, with any exception recorded under
 * the same code attached.
 */
public final class PlaybackEventBridge extends EventBridge<StateEvent> {

    public ErrorTracker pending;

    public PlaybackEventBridge(Handler handler, WebView webView, String interfaceName,
                         EventParser<StateEvent> parser,
                         EventDispatcher<StateEvent>[] dispatchers, ErrorTracker pending) {
        super(handler, webView, interfaceName, StateEvent.class, parser, dispatchers);
        this.pending = pending;
    }

    public final void sendError(String msg) {
        ErrorEvent data = new ErrorEvent(msg, null);
        dispatchPlayback(StateEvent.ERROR, data);
    }

    @Override
    protected final void notify(StateEvent event, Event data) {
        dispatchPlayback(event, data);
    }

    private void dispatchPlayback(StateEvent event, Event data) {
        if (data instanceof PlayerException) {
            PlayerException pe = (PlayerException) data;

            // attach the exception recorded for this error code, if any
            Exception e = null;
            // A code of -1 means there is no recorded exception to look up.
            if (pe.code != -1) {
                // remove, not get, so each recorded exception is attached at most once.
                e = pending.errorsById.remove(pe.code);
            }
            data = new ErrorEvent(pe.getMessage(), e);
        }

        super.notify(event, data);
    }
}
