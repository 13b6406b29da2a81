// Stand-in for the app's PHP API server, which can't be had: a small working replacement that
// serves the endpoints the app calls under the same paths. It stores what add, edit and delete
// calls send, returns it from list and detail calls, checks sign-in and the auth id and token that
// sign-in issued, and keeps uploaded files, serving them back at URLs. Its first data is
// stubs/server/data/server-data.json. Run on its own: see README.md.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class StandInServer {

    /** What one call sent: its headers (lower-case names), its fields, and its uploaded files as URLs. */
    public static class Request {
        public final String endpoint;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public Map<String, Object> user;
        /** The raw body, for calls that send JSON. */
        public String body = "";

        Request(String endpoint) {
            this.endpoint = endpoint;
        }

        public String param(String name) {
            return params.getOrDefault(name, "");
        }

        public String header(String name) {
            return headers.getOrDefault(name.toLowerCase(), "");
        }
    }

    private final HttpServer http;
    private final Path uploads;
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Function<Request, Map<String, Object>>> endpoints = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private int nextId = 100;

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        uploads = Files.createTempDirectory("stand-in-uploads");
        try (InputStream in = StandInServer.class.getResourceAsStream("/server-data.json")) {
            Map<String, List<Map<String, Object>>> data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            tables.putAll(data);
        }
        Endpoints.register(this);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free loopback port. */
    public static StandInServer start() throws IOException {
        return new StandInServer(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
    }

    /** The base URL the app's server.url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/API/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A stored table, created empty on first use. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Serves an endpoint to signed-in users: the auth id and token headers must be a user's. */
    public void on(String endpoint, Function<Request, Map<String, Object>> answer) {
        endpoints.put(endpoint, answer);
    }

    /** Serves an endpoint to anyone. */
    public void onOpen(String endpoint, Function<Request, Map<String, Object>> answer) {
        endpoints.put(endpoint, answer);
        open.put(endpoint, true);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public static Map<String, Object> reply(int success, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", success);
        reply.put("message", message);
        return reply;
    }

    public static Map<String, Object> reply(String message, String key, Object value) {
        Map<String, Object> reply = reply(1, message);
        reply.put(key, value);
        return reply;
    }

    /** The records of a table whose given keys hold the values the request sent under the same names. */
    public List<Map<String, Object>> where(String table, Request request, String... keys) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : table(table)) {
            boolean match = true;
            for (String key : keys) {
                match &= request.param(key).equals(String.valueOf(record.get(key)));
            }
            if (match) {
                found.add(record);
            }
        }
        return found;
    }

    public Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> record : table(table)) {
            if (value.equals(String.valueOf(record.get(key)))) {
                return record;
            }
        }
        return null;
    }

    /** Stores what the request sent as a new record with a new id under idKey. */
    public Map<String, Object> add(String table, String idKey, Request request) {
        Map<String, Object> record = new LinkedHashMap<>(request.params);
        record.put(idKey, newId());
        table(table).add(record);
        return record;
    }

    /** Overwrites the record whose idKey equals the editKey field with the other fields sent; null when none. */
    public Map<String, Object> edit(String table, String idKey, String editKey, Request request) {
        Map<String, Object> record = find(table, idKey, request.param(editKey));
        if (record != null) {
            request.params.forEach((k, v) -> {
                if (!k.equals(editKey)) {
                    record.put(k, v);
                }
            });
        }
        return record;
    }

    /**
     * Removes the record whose idKey equals the deleteKey field; false when none. Each pair of
     * dependents (a table, then its field that holds that id) loses its records of it too.
     */
    public boolean delete(String table, String idKey, String deleteKey, Request request, String... dependents) {
        String id = request.param(deleteKey);
        if (!table(table).removeIf(r -> id.equals(String.valueOf(r.get(idKey))))) {
            return false;
        }
        for (int i = 0; i < dependents.length; i += 2) {
            String key = dependents[i + 1];
            table(dependents[i]).removeIf(r -> id.equals(r.get(key)));
        }
        return true;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        if (path.startsWith("/uploads/")) {
            Path file = uploads.resolve(path.substring("/uploads/".length())).normalize();
            if (file.startsWith(uploads) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else {
                status = 404;
                body = new byte[0];
            }
        } else {
            Request request = new Request(path.substring(path.lastIndexOf('/') + 1));
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            parse(exchange, request);
            Function<Request, Map<String, Object>> answer = endpoints.get(request.endpoint);
            Map<String, Object> reply;
            if (answer == null) {
                status = 404;
                reply = reply(0, "No such endpoint: " + request.endpoint);
            } else if (!open.containsKey(request.endpoint) && (request.user = signedIn(request)) == null) {
                reply = reply(0, "Please sign in again");
            } else {
                synchronized (this) {
                    reply = answer.apply(request);
                }
            }
            body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> signedIn(Request request) {
        Map<String, Object> user = find("users", "authId", request.header("authId"));
        return user != null && request.header("authToken").equals(user.get("authToken")) ? user : null;
    }

    private void parse(HttpExchange exchange, Request request) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, request);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request, exchange);
        } else if (type.startsWith("application/json")) {
            request.body = new String(body, StandardCharsets.UTF_8);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        }
    }

    private static void parseForm(String form, Request request) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Each part is a field, or a file kept in the uploads folder whose URL becomes the field's value. */
    private void parseMultipart(byte[] body, String boundary, Request request, HttpExchange exchange) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = between(head, "name=\"");
            if (name == null) {
                continue;
            }
            String fileName = between(head, "filename=\"");
            if (fileName == null) {
                request.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String stored = UUID.randomUUID() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(uploads.resolve(stored), value.getBytes(StandardCharsets.ISO_8859_1));
                String host = exchange.getRequestHeaders().getFirst("Host");
                request.params.put(name, "http://" + host + "/uploads/" + stored);
            }
        }
    }

    private static String between(String text, String start) {
        int from = text.indexOf(start);
        return from < 0 ? null : text.substring(from + start.length(), text.indexOf('"', from + start.length()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
