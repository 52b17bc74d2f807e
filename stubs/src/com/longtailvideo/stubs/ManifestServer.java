/*
 * Stand-in for the player library's web core manifest server, for runs and tests on this machine.
 * It serves the files of one folder: GET /android/<any version>/manifest lists the URL of each
 * file in the folder, one a line, and GET /files/<name> returns that file. Point the library at it
 * with the app's manifest meta-data com.longtailvideo.jwplayer.MANIFEST_HOST = host() (or run main
 * with a folder and a port).
 */
package com.longtailvideo.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public final class ManifestServer {
    private final File folder;
    private final HttpServer server;

    public ManifestServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/android/", this::manifest);
        server.createContext("/files/", this::file);
        server.start();
    }

    public String host() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void manifest(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/manifest")) {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, new byte[0]);
            return;
        }
        String[] names = folder.list();
        Arrays.sort(names);
        StringBuilder lines = new StringBuilder();
        for (String name : names) {
            if (new File(folder, name).isFile()) {
                lines.append(host()).append("/files/").append(name).append('\n');
            }
        }
        send(exchange, HttpURLConnection.HTTP_OK, lines.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        File file = new File(folder, name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, new byte[0]);
            return;
        }
        send(exchange, HttpURLConnection.HTTP_OK, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        ManifestServer server = new ManifestServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " at " + server.host());
    }
}
