/*
 * Groups the quality-level events, the list of levels, a change of level and a visual quality
 * report, each paired with its listener class. The values are set once per constant and read
 * through the EventType getters.
 */
package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.LevelsChangedListener;
import com.longtailvideo.jwplayer.q.o1.LevelsListener;
import com.longtailvideo.jwplayer.q.o1.VisualQualityListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

public enum LevelsEvent implements EventType {
	LEVELS("levels", LevelsListener.class),
	LEVELS_CHANGED("levelsChanged", LevelsChangedListener.class),
	/**
	 * The name "visualQuality" lacks the "levels" prefix, so matching on that prefix would miss
	 * this constant.
	 */
	VISUAL_QUALITY("visualQuality", VisualQualityListener.class);
	
	private String eventName;
	private Class<? extends EventListener> eventClass;
	
	private LevelsEvent(String eventName, Class<? extends EventListener> eventClass) {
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
