package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.bridge.events.state.b_2;
import com.longtailvideo.jwplayer.bridge.events.state.c_2;
import com.longtailvideo.jwplayer.bridge.events.state.e_2;
import com.longtailvideo.jwplayer.bridge.events.types.i_2;
import com.longtailvideo.jwplayer.model.k1;
import com.longtailvideo.jwplayer.model.m0;
import com.longtailvideo.jwplayer.model.m1;
import com.longtailvideo.jwplayer.model.n0;
import com.longtailvideo.jwplayer.q.o1.b1;
import com.longtailvideo.jwplayer.q.o1.c1;
import com.longtailvideo.jwplayer.q.o1.h0;
import com.longtailvideo.jwplayer.q.o1.h1;
import com.longtailvideo.jwplayer.q.o1.i0;
import com.longtailvideo.jwplayer.q.o1.j1;
import com.longtailvideo.jwplayer.q.o1.k;
import com.longtailvideo.jwplayer.q.o1.q0;
import com.longtailvideo.jwplayer.q.o1.r0;
import com.longtailvideo.jwplayer.q.o1.t0;
import com.longtailvideo.jwplayer.q.o1.u0;
import com.longtailvideo.jwplayer.q.o1.w0;
import com.longtailvideo.jwplayer.q.o1.x0;
import com.longtailvideo.jwplayer.q.o1.y0;
import com.longtailvideo.jwplayer.q.o1.z0;
import com.longtailvideo.jwplayer.model.p0;
import com.longtailvideo.jwplayer.model.s0;
import com.longtailvideo.jwplayer.x.a.a_2;

import java.util.ArrayList;
import java.util.List;

public final class u implements t, com.longtailvideo.jwplayer.q.o1.f_2, com.longtailvideo.jwplayer.q.o1.j, k,
        com.longtailvideo.jwplayer.q.o1.p, com.longtailvideo.jwplayer.q.o1.b0, com.longtailvideo.jwplayer.q.o1.c0,
        com.longtailvideo.jwplayer.q.o1.d0, com.longtailvideo.jwplayer.q.o1.e0, com.longtailvideo.jwplayer.q.o1.f0,
        com.longtailvideo.jwplayer.q.o1.g0, h0, i0, q0, r0, t0, u0, w0, x0, y0, z0, b1, c1, h1, j1 {
    public com.longtailvideo.jwplayer.l.f_2 c;
    public d_2 d = d_2.IDLE;

    public boolean r;
    public boolean s;
    public boolean g;

    public float t = 1;
    public int v;

    public int m_2;
    public int p;
    public int h;
    public int f;
    public double k_2;
    public double l;
    public double j_3;

    public List<com.longtailvideo.jwplayer.x.g.d_2> e;
    public List<com.longtailvideo.jwplayer.x.c.a_2> q_2;
    public List<a_2> i;

    public List<com.longtailvideo.jwplayer.x.d.a_2> n_2;

    public m1 u;

    public com.longtailvideo.jwplayer.x.g.d_2 o;

    public u(com.longtailvideo.jwplayer.m.e.a.k playbackState, com.longtailvideo.jwplayer.m.e.a.a_2 adState,
            b_2 audioState, c_2 bufferState, com.longtailvideo.jwplayer.m.e.a.d_2 captionState,
            com.longtailvideo.jwplayer.m.e.a.l playerState, com.longtailvideo.jwplayer.m.e.a.m qualityState,
            com.longtailvideo.jwplayer.m.e.a.p seekState, com.longtailvideo.jwplayer.m.e.a.s volumeState,
            e_2 controlsState, com.longtailvideo.jwplayer.m.e.a.o resizeState,
            com.longtailvideo.jwplayer.l.f_2 config) {
        this.c = config;
        r = config.f();
        s = config.j();
        playbackState.a(i_2.BUFFER, this);

        captionState.a(com.longtailvideo.jwplayer.m.e.c.d_2.CAPTIONS_LIST, this);
        captionState.a(com.longtailvideo.jwplayer.m.e.c.d_2.CAPTIONS_CHANGED, this);
        resizeState.a(com.longtailvideo.jwplayer.m.e.c.m.FULLSCREEN, this);

        playbackState.a(i_2.IDLE, this);
        playbackState.a(i_2.PAUSE, this);
        playbackState.a(i_2.PLAY, this);
        playbackState.a(i_2.COMPLETE, this);

        playerState.a(com.longtailvideo.jwplayer.m.e.c.j.PLAYLIST_ITEM, this);
        playerState.a(com.longtailvideo.jwplayer.m.e.c.j.PLAYLIST, this);

        seekState.a(com.longtailvideo.jwplayer.m.e.c.n.TIME, this);
        qualityState.a(com.longtailvideo.jwplayer.m.e.c.k.LEVELS, this);
        qualityState.a(com.longtailvideo.jwplayer.m.e.c.k.VISUAL_QUALITY, this);
        audioState.a(com.longtailvideo.jwplayer.m.e.c.b_2.AUDIO_TRACKS, this);
        audioState.a(com.longtailvideo.jwplayer.m.e.c.b_2.AUDIO_TRACK_CHANGED, this);
        volumeState.a(com.longtailvideo.jwplayer.m.e.c.q.MUTE, this);
        playbackState.a(i_2.PLAYBACK_RATE_CHANGED, this);
        controlsState.a(com.longtailvideo.jwplayer.m.e.c.e_2.CONTROLBAR_VISIBILITY, this);
        bufferState.a(com.longtailvideo.jwplayer.m.e.c.c_2.BUFFER_CHANGE, this);
        qualityState.a(com.longtailvideo.jwplayer.m.e.c.k.LEVELS_CHANGED, this);
        adState.a(com.longtailvideo.jwplayer.m.e.c.a_2.AD_PLAY, this);
        adState.a(com.longtailvideo.jwplayer.m.e.c.a_2.AD_PAUSE, this);
        adState.a(com.longtailvideo.jwplayer.m.e.c.a_2.AD_COMPLETE, this);
        adState.a(com.longtailvideo.jwplayer.m.e.c.a_2.AD_TIME, this);
    }

    public final void c() {
        j_3 = 0;
        k_2 = 0;
        l = 0;
        v = 0;
    }

    private void d() {
        i = null;
        q_2 = null;
        u = null;
        n_2 = null;
        h = -1;
        p = -1;
        m_2 = -1;
    }

    @Override
    public final d_2 a() {
        return this.d;
    }

    @Override
    public final void a(float rate) {
        this.t = rate;
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.a0 event) {
        this.n_2 = event.b();
        this.m_2 = event.a();
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.b0 event) {
        this.d = d_2.COMPLETE;
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.c0 event) {
        event.a();
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.f_2 event) {
        com.longtailvideo.jwplayer.x.b.f_2 source = event.a();
        this.d = source == com.longtailvideo.jwplayer.x.b.f_2.IMA_DAI ? d_2.PLAYING : d_2.COMPLETE;
        k_2 = 0;
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.j event) {
        this.d = d_2.PAUSED;

    }

    @Override
    public final void a(k1 event) {
        this.j_3 = event.b();
        this.l = event.a();

        event.a();
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.k event) {
        this.d = d_2.PLAYING;
    }

    @Override
    public final void a(m0 event) {
        this.g = event.a();
    }

    @Override
    public final void a(m1 quality) {
        this.u = quality;
    }

    @Override
    public final void a(n0 event) {
        this.d = d_2.IDLE;
    }

    @Override
    public final void a(p0 event) {
        this.h = event.a();
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.q0 event) {
        this.i = event.b();
        this.h = event.a();
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.q event) {
        this.k_2 = event.b();
        this.l = event.a();
        event.a();
    }

    @Override
    public final void a(s0 event) {
        s = event.a();
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.t0 event) {
        this.d = d_2.PAUSED;
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.t event) {
        this.p = event.a();
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.u0 event) {
        this.d = d_2.PLAYING;
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.u event) {
        this.q_2 = event.b();
        this.p = event.a();
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.x0 event) {
        this.e = event.a();
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.x event) {
        this.v = event.a();
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.y0 event) {
        this.f = event.a();
        this.o = event.b();
        d();
        c();
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.y event) {
        this.d = d_2.BUFFERING;
    }

    @Override
    public final void a(com.longtailvideo.jwplayer.q.z event) {
        this.m_2 = event.a();
    }

    public final void b() {
        d = d_2.IDLE;

        e = null;
        if (c.k() == null && c.g() != null) {
            // No playlist configured: build one from the single configured item
            final com.longtailvideo.jwplayer.x.g.d_2 item = new com.longtailvideo.jwplayer.x.g.d_2(c.g());
            item.a(c.h());
            e = new ArrayList<com.longtailvideo.jwplayer.x.g.d_2>() {{
                add(item);
            }};
        } else {
            e = c.k();
        }
        o = null;
        f = 0;
        if (e != null && e.size() > f) {
            o = e.get(f);
        }

        r = c.f();
        s = c.j();

        t = 1f;

        d();
        c();
    }

    @Override
    public final List<com.longtailvideo.jwplayer.x.d.a_2> f() {
        return n_2;
    }

}
