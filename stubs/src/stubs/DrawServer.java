/*
 * Stand-in for the app's draws API server, which can't be had here. It serves the draws of a date range from
 * stubs/draws.json in the JSON shape that the app reads: {"Status", "Message", "Draws": [{"Date", "Time", "Draw"}]}.
 * A range without draws answers "Failure" with a message; an unreadable request answers HTTP 400 with {"Message"}.
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.DrawServer [-Dexec.args=PORT]
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;

public final class DrawServer {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final HttpServer server;
    private final JsonObject data;

    public DrawServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/draws/", this::handle);
        server.start();
    }

    /** The base URL that the app's api.base.url setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String kind = exchange.getRequestURI().getPath().substring("/draws/".length());
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject answer = new JsonObject();
        int status = 200;
        if (!data.has(kind)) {
            status = 404;
            answer.addProperty("Message", "No such draws: " + kind);
        } else if (!"getDrawValue".equals(query.get("action"))) {
            status = 400;
            answer.addProperty("Message", "Unknown action: " + query.get("action"));
        } else {
            try {
                LocalDate start = LocalDate.parse(String.valueOf(query.get("start")), DAY);
                LocalDate end = LocalDate.parse(String.valueOf(query.get("end")), DAY);
                JsonArray draws = new JsonArray();
                for (JsonElement draw : data.getAsJsonArray(kind)) {
                    LocalDate day = LocalDate.parse(draw.getAsJsonObject().get("Date").getAsString());
                    if (!day.isBefore(start) && !day.isAfter(end)) {
                        draws.add(draw);
                    }
                }
                boolean found = draws.size() > 0;
                answer.addProperty("Status", found ? "Success" : "Failure");
                answer.addProperty("Message", found ? "" : "No draws from " + start + " to " + end);
                if (found) {
                    answer.add("Draws", draws);
                }
            } catch (DateTimeParseException e) {
                status = 400;
                answer.addProperty("Message", "Invalid date: " + e.getParsedString());
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        DrawServer server = new DrawServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089, Path.of("stubs/draws.json"));
        System.out.println("Draws stand-in serving at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
