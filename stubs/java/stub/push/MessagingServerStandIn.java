package stub.push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push SDK's messaging server, on loopback: it registers users with a channel
 * (POST /3.0/apps/{app}/users), updates a channel (PUT .../users/{user}/channels/{channel}) and
 * sets or deletes attributes of a channel or a user (PUT .../attributes). It keeps all in memory.
 */
public final class MessagingServerStandIn implements AutoCloseable {

    private final HttpServer server;
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> channels = new ConcurrentHashMap<>();

    public MessagingServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/3.0/apps/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public JSONObject getChannel(String channelId) {
        return channels.get(channelId);
    }

    public JSONObject getUser(String userId) {
        return users.get(userId);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // path: 3.0 apps {app} users [{user} [channels {channel}] [attributes]]
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        int status;
        JSONObject answer = new JSONObject();
        try {
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            String method = exchange.getRequestMethod();
            if (path.length == 4 && "users".equals(path[3]) && "POST".equals(method)) {
                String userId = UUID.randomUUID().toString();
                String channelId = UUID.randomUUID().toString();
                users.put(userId, new JSONObject().put("app", path[2]).put("attributes", new JSONObject()));
                channels.put(channelId, body.put("user", userId).put("attributes", new JSONObject()));
                answer.put("userId", userId).put("channelId", channelId);
                status = 201;
            } else if ("PUT".equals(method)) {
                status = put(path, body);
            } else {
                status = 405;
            }
        } catch (JSONException e) {
            status = 400;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private int put(String[] path, JSONObject body) throws JSONException {
        JSONObject user = path.length > 4 ? users.get(path[4]) : null;
        if (user == null) {
            return 404;
        }
        boolean onChannel = path.length > 6 && "channels".equals(path[5]);
        JSONObject target = onChannel ? channels.get(path[6]) : user;
        if (target == null || onChannel && !path[4].equals(target.getString("user"))) {
            return 404;
        }
        if (path[path.length - 1].equals("attributes")) {
            JSONObject attributes = target.getJSONObject("attributes");
            if ("update".equals(body.getString("operation"))) {
                merge(attributes, body.getJSONObject("attributes"));
            } else {
                JSONArray keys = body.getJSONArray("keys");
                for (int i = 0; i < keys.length(); i++) {
                    attributes.remove(keys.getString(i));
                }
            }
        } else if (onChannel && path.length == 7) {
            body.remove("attributes");
            body.remove("user");
            merge(target, body);
        } else {
            return 404;
        }
        return 200;
    }

    private static void merge(JSONObject target, JSONObject values) throws JSONException {
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            target.put(key, values.get(key));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        String text = out.toString("UTF-8");
        return text.isEmpty() ? "{}" : text;
    }
}
