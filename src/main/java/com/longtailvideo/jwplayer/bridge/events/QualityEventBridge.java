package com.longtailvideo.jwplayer.bridge.events;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.bridge.events.state.EventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.types.LevelsEvent;
import com.longtailvideo.jwplayer.media.quality.Rendition;
import com.longtailvideo.jwplayer.model.QualityLevelsEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.player.TrackSelector;

/**
 * Level events carrying a QualityLevelsEvent have each rendition label passed through the track selector before
 * dispatch.
 */
public final class QualityEventBridge extends EventBridge<LevelsEvent> {

    /**
     * Public and not set by the constructor. While it is null, labels pass through unchanged.
     */
    public TrackSelector trackSelector;

    public QualityEventBridge(Handler handler, WebView webView, String interfaceName,
            EventParser<LevelsEvent> parser,
            EventDispatcher<LevelsEvent>[] dispatchers) {
        super(handler, webView, interfaceName, LevelsEvent.class, parser, dispatchers);
    }

    @Override
    protected final void notify(LevelsEvent event, Event data) {
        // let the track selector resolve each label before the event is passed on
        if (data instanceof QualityLevelsEvent && trackSelector != null) {
            QualityLevelsEvent levelsEvent = (QualityLevelsEvent) data;
            for (int i = 0; i < levelsEvent.getLevels().size(); i++) {
                Rendition rendition = levelsEvent.getLevels().get(i);
                String label = rendition.getLabel();
                // The result replaces the label exactly as returned, null included.
                label = trackSelector.resolveLabel(label);
                // Labels are changed in place, so the QualityLevelsEvent the dispatchers receive carries
                // the resolved labels.
                levelsEvent.getLevels().get(i).setLabel(label);
            }
        }

        super.notify(event, data);
    }
}
