/*
 * Follows the app's cast sessions from construction on and switches playback between the cast
 * provider and the native one. A started or resumed session turns casting on; an ended session
 * turns it off. Each switch sets interceptPlay, tells the analytics reporter, and sets the
 * provider on the controller when one is assigned. Other session events change nothing.
 */
package com.longtailvideo.jwplayer.cast;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.longtailvideo.jwplayer.AnalyticsReporter;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.WebPageListener;
import com.longtailvideo.jwplayer.bridge.events.state.CaptionsDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.PlaylistState;
import com.longtailvideo.jwplayer.m.DefaultPlayerModel;
import com.longtailvideo.jwplayer.m.PlaybackTimeTicker;
import com.longtailvideo.jwplayer.provider.ProviderType;

/**
 * Follows the app's cast sessions: a started or resumed session makes the cast provider active,
 * an ended one hands playback back to the native provider.
 */
public final class CastSessionListener extends CastController implements SessionManagerListener<com.google.android.gms.cast.framework.CastSession> {
    private final AnalyticsReporter analyticsReporter;

    public CastSessionListener(Context context, DefaultPlayerModel model, JWPlayerView view, AnalyticsReporter analyticsReporter,
                        CastMediaProvider mediaProvider, WebPageListener.Reporter jsCallbacks, CaptionsDispatcher captions,
                        PlaylistState playlist, WebView webView, PlaybackTimeTicker ticker) {
        this.analyticsReporter = analyticsReporter;
        this.castContext = CastContext.getSharedInstance(context);
        // It registers itself for cast sessions only, as soon as it is built.
        castContext.getSessionManager().addSessionManagerListener(this, com.google.android.gms.cast.framework.CastSession.class);
    }

    private void setCasting(boolean casting) {
        // The press that comes back from the page when casting ends must not start local playback.
        interceptPlay = !casting;
        // Analytics learns of the switch before the provider changes.
        analyticsReporter.setCastActive(casting);
        // Until a controller is assigned, only the flag and the analytics state change.
        if (controller != null) {
            controller.setProvider(casting ? ProviderType.CAST_PROVIDER : ProviderType.PLAYER_PROVIDER);
        }
    }

    @Override
    public void onSessionStarted(com.google.android.gms.cast.framework.CastSession session, String sessionId) {
        setCasting(true);
    }

    @Override
    public void onSessionResumed(com.google.android.gms.cast.framework.CastSession session, boolean wasSuspended) {
        // A resumed session counts the same as a new one.
        setCasting(true);
    }

    @Override
    public void onSessionEnded(com.google.android.gms.cast.framework.CastSession session, int error) {
        // Whatever the error code, an ended session hands playback back to the native provider.
        setCasting(false);
    }

    /**
     * Starting, ending and resuming phases, failures and suspension all leave the provider as it
     * is.
     */
    @Override
    public void onSessionStarting(com.google.android.gms.cast.framework.CastSession session) {
    }

    @Override
    public void onSessionStartFailed(com.google.android.gms.cast.framework.CastSession session, int error) {
    }

    @Override
    public void onSessionEnding(com.google.android.gms.cast.framework.CastSession session) {
    }

    @Override
    public void onSessionResuming(com.google.android.gms.cast.framework.CastSession session, String sessionId) {
    }

    @Override
    public void onSessionResumeFailed(com.google.android.gms.cast.framework.CastSession session, int error) {
    }

    @Override
    public void onSessionSuspended(com.google.android.gms.cast.framework.CastSession session, int reason) {
    }
}
