/*
 * An interface for an object that supplies two strings through a() and b().
 */
package com.longtailvideo.jwplayer.m;

public interface StringPair {
    String a();

    String b();
}
