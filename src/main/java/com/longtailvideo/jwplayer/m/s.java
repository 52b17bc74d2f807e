package com.longtailvideo.jwplayer.m;

public interface s {
    q a();

    void a(String event, String jsonArguments);

    void a(String event, String jsonArguments1, String jsonArguments2);

    void a(String event, String jsonArguments1, String jsonArguments2, String jsonArguments3);

    void a(String event, String jsonArguments1, String jsonArguments2, String jsonArguments3, String jsonArguments4);

    void b();

    void b(boolean enabled);

    void c();

    void c(boolean enabled);

    void d();

    void d(boolean enabled);

    void e(boolean enabled);

    void f(boolean enabled);

    void g(boolean enabled);
}
