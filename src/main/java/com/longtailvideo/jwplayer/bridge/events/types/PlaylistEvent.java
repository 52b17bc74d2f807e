package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.IndexedItemVisitor;
import com.longtailvideo.jwplayer.q.o1.ItemListVisitor;
import com.longtailvideo.jwplayer.q.o1.WindowVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Playlist events. Each constant maps a distinct name to its own data class.
 */
public enum PlaylistEvent implements EventType {
	PLAYLIST("playlist", ItemListVisitor.class),
	PLAYLIST_ITEM("playlistItem", IndexedItemVisitor.class),
	PLAYLIST_COMPLETE("playlistComplete", WindowVisitor.class);
	
	private String eventName;
	private Class<? extends Visitor> eventClass;
	
	/**
	 * The generic parameter restricts data classes to Visitor subtypes. Both fields are assigned
	 * only here.
	 */
	private PlaylistEvent(String eventName, Class<? extends Visitor> eventClass) {
		this.eventName = eventName;
		this.eventClass = eventClass;
	}

	@Override
	public final String getEventName() {
		return eventName;
	}

	@Override
	public final Class<? extends Visitor> getEventClass() {
		return eventClass;
	}
	
}
