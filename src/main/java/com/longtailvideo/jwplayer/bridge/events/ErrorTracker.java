/*
 * Mutable holder pairing an integer-keyed exception map with a separate error count.
 */
package com.longtailvideo.jwplayer.bridge.events;

import java.util.HashMap;
import java.util.Map;

public final class ErrorTracker {
  public final Map<Integer, Exception> errorsById = new HashMap<Integer, Exception>();
  public int errorCount;
}
