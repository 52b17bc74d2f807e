/*
 * Bridges playback state events and rewrites error data before dispatch. Script-originated events,
 * through the notify override, and sendError both go through dispatchPlayback, which swaps an
 * IdentifiedErrorEvent for an ErrorEvent carrying the exception the ErrorTracker recorded under
 * the same code.
 */
package com.longtailvideo.jwplayer.bridge.events;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.bridge.events.state.EventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.types.IdentifiedErrorEvent;
import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.model.ErrorEvent;
import com.longtailvideo.jwplayer.model.Event;

public final class PlaybackEventBridge extends EventBridge<StateEvent> {

    public ErrorTracker errorTracker;

    public PlaybackEventBridge(Handler handler, WebView webView, String interfaceName,
                         EventParser<StateEvent> parser,
                         EventDispatcher<StateEvent>[] dispatchers, ErrorTracker errorTracker) {
        super(handler, webView, interfaceName, StateEvent.class, parser, dispatchers);
        this.errorTracker = errorTracker;
    }

    public final void sendError(String message) {
        // The ERROR event goes straight to the dispatchers on the caller's thread, with no
        // exception attached.
        dispatchPlayback(StateEvent.ERROR, new ErrorEvent(message, null));
    }

    @Override
    protected final void notify(StateEvent event, Event data) {
        dispatchPlayback(event, data);
    }

    private void dispatchPlayback(StateEvent event, Event data) {
        if (data instanceof IdentifiedErrorEvent) {
            IdentifiedErrorEvent errorEvent = (IdentifiedErrorEvent) data;

            // attach the exception recorded for this error code, if any
            Exception exception = null;
            if (errorEvent.code != -1) {
                // remove rather than get, so a recorded exception is attached to one error only
                // and a second error with the same code gets null; a code other than -1 with
                // errorTracker null throws NullPointerException.
                exception = errorTracker.errorsById.remove(errorEvent.code);
            }
            data = new ErrorEvent(errorEvent.getMessage(), exception);
        }

        // super.notify is needed here, because calling notify would re-enter this override and
        // recurse.
        super.notify(event, data);
    }
}
