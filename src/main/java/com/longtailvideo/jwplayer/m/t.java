package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.x.d.a_2;

import java.util.List;

public interface t {

    d_2 a();

    List<a_2> f();

}
