// Stand-in for the app's HTTP backend: a com.sun.net.httpserver server on 127.0.0.1 answering the Retrofit paths.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Every request is answered as {"code":..,"msg":..,"data":..}. The path (without the leading "/")
 * picks a handler from Api's table; a path whose full form is unknown is tried by its last
 * segment, so a caller that names the same call under another prefix still reaches it. GET
 * /files/<name> serves uploaded bytes, or a generated picture for names the seed refers to.
 */
public class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Store store;
    private final Map<String, Api.Handler> table = new LinkedHashMap<>();
    private final Map<String, Api.Handler> byName = new HashMap<>();

    private BackendServer(HttpServer server) {
        this.server = server;
        this.store = new Store(baseUrl());
        Api.register(table);
        for (Map.Entry<String, Api.Handler> e : table.entrySet()) byName.putIfAbsent(lastSegment(e.getKey()), e.getValue());
        server.createContext("/", this::handle);
    }

    /**
     * Binds 127.0.0.1 on a free port and serves on a few threads, so picture downloads don't hold up calls.
     * The server writes an answer's headers and its body apart; under Nagle's algorithm the body would wait
     * for the client's delayed ACK (about 40 ms) and an earlier answer could reach the app after a later one,
     * so answers go out with TCP_NODELAY.
     */
    public static BackendServer start() {
        try {
            System.setProperty("sun.net.httpserver.nodelay", "true");
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            BackendServer b = new BackendServer(s);
            s.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            System.out.println("[backend] listening on " + b.baseUrl());
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    private static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").trim();
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            Api.Req req = parse(ex, path);
            Api.Handler h = table.get(path);
            if (h == null) h = byName.get(lastSegment(path));
            JsonObject out = new JsonObject();
            if (h == null) {
                out.addProperty("code", 404);
                out.addProperty("msg", "接口不存在: " + path);
                out.add("data", JsonNull.INSTANCE);
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        data = h.handle(req);
                    }
                    Api.Reply r = data instanceof Api.Reply ? (Api.Reply) data : new Api.Reply(200, "成功", data);
                    out.addProperty("code", r.code);
                    out.addProperty("msg", r.msg);
                    out.add("data", r.data == null ? JsonNull.INSTANCE
                            : r.data instanceof JsonElement ? (JsonElement) r.data : GSON.toJsonTree(r.data));
                } catch (Api.Fail f) {
                    out.addProperty("code", f.code);
                    out.addProperty("msg", f.getMessage());
                    // The app still parses a 301 answer into the call's type, so it carries an empty object.
                    out.add("data", f.code == 301 ? new JsonObject() : JsonNull.INSTANCE);
                }
            }
            String text = GSON.toJson(out);
            System.out.println("[backend] " + ex.getRequestMethod() + " /" + path + " " + req.params + " -> "
                    + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
            send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = store.file(name);
        String lower = name.toLowerCase();
        String type = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".html") ? "text/html; charset=utf-8" : lower.endsWith(".png") ? "image/png"
                : "application/octet-stream";
        if (bytes == null && lower.endsWith(".html")) {
            bytes = ("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
        } else if (bytes == null && (lower.endsWith(".png") || lower.endsWith(".jpg"))) {
            bytes = picture(name);
            type = "image/png";
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    /** A 96x96 PNG in a colour taken from the name, for the seed's pictures. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.9f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    // ---- request parsing: query string, form body, multipart body, token header

    private Api.Req parse(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        List<Api.FilePart> files = new ArrayList<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type, params, files);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) token = params.get("login_token");
        return new Api.Req(store, path, params, files, token);
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8).trim(), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> params, List<Api.FilePart> files) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                files.add(new Api.FilePart(name, fileName, data));
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
