package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.PlaylistItemListener;
import com.longtailvideo.jwplayer.q.o1.PlaylistListener;
import com.longtailvideo.jwplayer.q.o1.PlaylistCompleteListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

/**
 * Playlist events. Each constant maps a distinct name to its own listener class.
 */
public enum PlaylistEvent implements EventType {
	PLAYLIST("playlist", PlaylistListener.class),
	PLAYLIST_ITEM("playlistItem", PlaylistItemListener.class),
	PLAYLIST_COMPLETE("playlistComplete", PlaylistCompleteListener.class);
	
	private String eventName;
	private Class<? extends EventListener> eventClass;
	
	/**
	 * The generic parameter restricts listener classes to EventListener subtypes. Both fields are assigned
	 * only here.
	 */
	private PlaylistEvent(String eventName, Class<? extends EventListener> eventClass) {
		this.eventName = eventName;
		this.eventClass = eventClass;
	}

	@Override
	public final String getEventName() {
		return eventName;
	}

	@Override
	public final Class<? extends EventListener> getEventClass() {
		return eventClass;
	}
	
}
