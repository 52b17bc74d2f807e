/*
 * Declares no methods; many listener interfaces here extend it as their common supertype.
 */
package com.longtailvideo.jwplayer.q.o1;

public interface EventListener {
}
