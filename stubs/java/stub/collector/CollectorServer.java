// Stand-in for the collector SDK's server (the vendor's cannot be had): a local HTTP server on a
// loopback port that answers the configuration, session and events calls from what it is sent.
package stub.collector;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.msgpack.core.MessagePack;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.InflaterInputStream;

/**
 * Serves each client id its configuration, versioned by its content: a request that names the
 * current version ("cv") gets "nc". A session call without a known sid opens a session; one whose
 * reason has TERMINATION closes it. Events are taken only for an open session. Every call is kept,
 * decoded, in {@link #received()}.
 */
public final class CollectorServer implements AutoCloseable {
    private final Map<String, Map<String, Object>> clients;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    /** clients: the configuration of each client id. */
    public CollectorServer(Map<String, Map<String, Object>> clients) {
        this.clients = clients;
    }

    /** Starts on a free loopback port and returns the base URL to give the SDK. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/configuration", exchange -> answer(exchange, configuration(query(exchange))));
        server.createContext("/api/v1/session", exchange -> answer(exchange, session(exchange)));
        server.createContext("/api/v1/events", exchange -> answer(exchange, events(exchange)));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<JsonObject> received() {
        return received;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private JsonObject configuration(Map<String, String> query) {
        JsonObject reply = new JsonObject();
        Map<String, Object> conf = clients.get(query.get("cid"));
        if (conf == null) {
            reply.addProperty("errorMessage", "Unknown client " + query.get("cid"));
        } else {
            JsonObject configurations = gson.toJsonTree(conf).getAsJsonObject();
            String version = Integer.toHexString(configurations.toString().hashCode());
            if (version.equals(query.get("cv"))) {
                configurations = new JsonObject();
                configurations.addProperty("c", "nc");
            } else {
                configurations.addProperty("cv", version);
                configurations.addProperty("timestamp", System.currentTimeMillis());
            }
            reply.add("configurations", configurations);
        }
        record("configuration", gson.toJsonTree(query), reply);
        return reply;
    }

    private JsonObject session(HttpExchange exchange) throws IOException {
        JsonObject metadata = JsonParser.parseString(new String(body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject reply = new JsonObject();
        String sid = metadata.has("sid") ? metadata.get("sid").getAsString() : null;
        if (!clients.containsKey(metadata.get("cid").getAsString())) {
            reply.addProperty("errorMessage", "Unknown client");
        } else if (sid != null && sessions.contains(sid)) {
            if (metadata.get("reason").getAsString().contains("TERMINATION")) sessions.remove(sid);
            reply.addProperty("sid", sid);
        } else {
            sid = UUID.randomUUID().toString();
            sessions.add(sid);
            reply.addProperty("sid", sid);
        }
        record("session", metadata, reply);
        return reply;
    }

    private JsonObject events(HttpExchange exchange) throws IOException {
        String sid = query(exchange).get("sid");
        if (sid == null || !sessions.contains(sid)) {
            exchange.sendResponseHeaders(404, -1);
            return null;
        }
        InputStream inflated = new InflaterInputStream(new ByteArrayInputStream(body(exchange)));
        JsonObject events = JsonParser.parseString(MessagePack.newDefaultUnpacker(inflated).unpackValue().toJson()).getAsJsonObject();
        for (String key : new String[] { "static", "typed" }) {
            events.add(key, JsonParser.parseString(events.get(key).getAsString()));
        }
        events.addProperty("sid", sid);
        JsonObject reply = new JsonObject();
        reply.addProperty("received", events.size());
        record("events", events, reply);
        return reply;
    }

    private void record(String call, JsonElement request, JsonObject reply) {
        JsonObject entry = new JsonObject();
        entry.addProperty("call", call);
        entry.add("request", request);
        entry.add("reply", reply);
        received.add(entry);
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private void answer(HttpExchange exchange, JsonObject reply) throws IOException {
        if (reply != null) {
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
