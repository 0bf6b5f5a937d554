/*
 * Stand-in for the SDK's servers, JDK only: one HTTP server that answers every path the SDK
 * calls, in the {success, now, data} envelope, computing each answer from the request and what it
 * issued before. The games it knows are registered by client id with their package name.
 *
 * Start it by hand: java -cp target/classes server.StubServer 8099 YOUR_CLIENT_ID=app.moment
 * then point the SDK at it with -Dsdk.server=http://127.0.0.1:8099. Tests start it in-process on a
 * free loopback port.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
    /** A registered game: its package, gatekeeper switches and real-name and play-time rules. */
    public static final class Client {
        public final String packageName;
        public volatile boolean autoEvent = true;
        public volatile boolean heartbeat = true;
        public volatile boolean manualAuth = true;
        public volatile boolean manualReview = false;
        public volatile int minimumAge = 0;
        public volatile String policyModel = "remote";
        public volatile int heartbeatInterval = 120;
        /** Minors play on these days ("yyyy-MM-dd") between playStart and playEnd ("HH:mm"). */
        public final java.util.Set<String> playDays = ConcurrentHashMap.newKeySet();
        public volatile String playStart = "20:00";
        public volatile String playEnd = "21:00";

        public Client(String packageName) {
            this.packageName = packageName;
        }
    }

    /** What a handler reads of a request. */
    static final class Request {
        final String method;
        final String path;
        final String rawQuery;
        final Map<String, String> query;
        final Map<String, Object> body;
        final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            rawQuery = exchange.getRequestURI().getRawQuery();
            query = form(rawQuery);
            String text;
            try (InputStream in = exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            body = type.startsWith("application/x-www-form-urlencoded") ? new LinkedHashMap<>(form(text)) : Json.parse(text.isEmpty() ? "{}" : text);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String text(String key) {
            Object value = body.get(key);
            return value == null ? null : value.toString();
        }
    }

    /** An answer: the HTTP status and the envelope's data. */
    static final class Answer {
        final int status;
        final Object data;

        private Answer(int status, Object data) {
            this.status = status;
            this.data = data;
        }

        static Answer ok(Object data) {
            return new Answer(200, data);
        }

        static Answer error(int status, String error, String description) {
            return new Answer(status, Json.object("code", status, "msg", description, "error", error, "error_description", description));
        }
    }

    interface Handler {
        Answer handle(Request request) throws Exception;
    }

    public final Map<String, Client> clients = new ConcurrentHashMap<>();
    final Accounts accounts = new Accounts();
    /** The real-name record (ID number) of each sign-in user who has one. */
    public final Map<String, String> realNames = new ConcurrentHashMap<>();
    /** Sign-in users whose real-name record is under review. */
    public final java.util.Set<String> underReview = ConcurrentHashMap.newKeySet();
    /** Legacy (v1) anti-addiction tokens the old server issued, with their player's age. */
    public final Map<String, Integer> legacyTokens = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        routes.put("/sdk-core/v1/gatekeeper", this::gatekeeper);
        routes.put("/device/v1/query", this::device);
        accounts.register(routes);
        new Compliance(this).register(routes);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(request.path);
            String clientId = request.query.get("client_id");
            if (handler == null) {
                answer = Answer.error(404, "not_found", "no such path: " + request.path);
            } else if (clientId == null || !clients.containsKey(clientId)) {
                answer = Answer.error(400, "invalid_client", "unknown client id: " + clientId);
            } else {
                answer = handler.handle(request);
            }
        } catch (Exception e) {
            answer = Answer.error(500, "server_error", String.valueOf(e));
        }
        byte[] bytes = Json.write(Json.object("success", answer.status < 400, "now", System.currentTimeMillis() / 1000, "data", answer.data))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return out;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    Client client(Request request) {
        return clients.get(request.query.get("client_id"));
    }

    /** The package check passes when the package sent is the one the game registered. */
    private Answer gatekeeper(Request request) {
        Client client = client(request);
        return Answer.ok(Json.object(
                "check", Json.object("package", client.packageName.equals(request.text("package_name"))),
                "switch", Json.object("auto_event", client.autoEvent, "heartbeat", client.heartbeat)));
    }

    /** The device's GID is derived from the Themis metadata it sent. */
    private Answer device(Request request) {
        String metadata = request.text("metadata");
        if (metadata == null || metadata.isEmpty()) {
            return Answer.error(400, "invalid_request", "metadata is missing");
        }
        return Answer.ok(Json.object("id", UUID.nameUUIDFromBytes(metadata.getBytes(StandardCharsets.UTF_8)).toString()));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        for (int i = 1; i < args.length; i++) {
            String[] parts = args[i].split("=", 2);
            server.clients.put(parts[0], new Client(parts.length > 1 ? parts[1] : ""));
        }
        System.out.println("stand-in server on http://127.0.0.1:" + server.port() + " for " + server.clients.keySet());
    }
}
