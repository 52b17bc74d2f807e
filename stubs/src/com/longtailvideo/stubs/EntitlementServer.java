/*
 * Stand-in for the ad entitlement server, for runs and tests on this machine. GET /<token>.json
 * answers {"canPlayAds":false} for every token and path: it never grants ads. Point the player at it with
 * the system property jwplayer.entitlements.url = urlTemplate(); asked() tells whether a request came.
 */
package com.longtailvideo.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class EntitlementServer {
    private final HttpServer server;
    private volatile boolean asked;

    public EntitlementServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String urlTemplate() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/#TOKEN#.json";
    }

    public boolean asked() {
        return asked;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        asked = true;
        byte[] body = "{\"canPlayAds\":false}".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
