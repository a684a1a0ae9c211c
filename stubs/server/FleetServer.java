/*
 * FleetServer: a stand-in for the app's fleet server, for runs and tests.
 *
 * The real server can't be had, so this plain JDK program answers the app's API calls on the
 * loopback address. Every call goes to "vts/mobileservice?method=<name>" (any other path works too:
 * the method is then the last path segment). It answers each method with the file found for it in
 * the data folder, keeps every request it gets, and applies writes (insert, update, delete) to the
 * lists that later reads return, and a vehicle command's state to later status reads. Payments are
 * never made here: the payment page it serves reports "unpaid" unless a test has called
 * POST /__stub/payment/paid. See stubs/README.md.
 *
 * Run: java stubs/server/FleetServer.java --port <p> --data <folder>   (port 0 = any free port)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.Executors;

public class FleetServer {
    /** Query parameters the app's auth interceptor adds to every call; never stored by writes. */
    static final Set<String> NOT_FIELDS = Set.of("UserId", "ProjectId", "PackageName", "VersionInfo", "method");

    final Path data;
    int port;
    final Object lock = new Object();
    final List<Object> requests = new ArrayList<>();
    /** Read method -> its answer as changed by writes during this run. */
    final Map<String, Map<String, Object>> lists = new HashMap<>();
    final Set<String> paidIds = new HashSet<>();
    /** Vehicle id -> command ("boot", "buzzer") -> the state its last sendCommand set. */
    final Map<String, Map<String, String>> commanded = new HashMap<>();
    boolean allPaid;

    FleetServer(Path data) { this.data = data; }

    public static void main(String[] args) throws IOException {
        int port = -1;
        String dir = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--data")) dir = args[i + 1];
        }
        if (port < 0 || dir == null || !Files.isDirectory(Path.of(dir))) {
            System.err.println("usage: java FleetServer.java --port <p> --data <folder>  (port 0 = any free port)");
            System.exit(2);
        }
        FleetServer stub = new FleetServer(Path.of(dir).toAbsolutePath());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        stub.port = server.getAddress().getPort();
        System.out.println("FleetServer listening on http://127.0.0.1:" + stub.port + "/");
        System.out.flush();
    }

    record Reply(int code, String type, byte[] body) { }

    static Reply json(int code, Object value) { return new Reply(code, "application/json", bytes(Json.write(value))); }

    void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, Object> query = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String method = str(query.get("method"));
            if (method.isEmpty()) method = path.substring(path.lastIndexOf('/') + 1);
            Map<String, Object> rec = path.startsWith("/__stub/") ? null : readRequest(ex, method, query);
            Map<String, Object> params = new LinkedHashMap<>(query);
            if (rec != null && rec.get("body") instanceof Map<?, ?> m) m.forEach((k, v) -> params.put(str(k), v));
            // A field that holds a JSON object (the app posts some requests as one JSON text part) gives its keys too.
            if (rec != null && rec.get("body") instanceof Map<?, ?> m) m.values().forEach(v -> {
                if (v instanceof String t && t.trim().startsWith("{")) {
                    try {
                        if (Json.parse(t) instanceof Map<?, ?> o) o.forEach((k, x) -> params.putIfAbsent(str(k), x));
                    } catch (RuntimeException notJson) { }
                }
            });
            synchronized (lock) {
                if (rec == null) reply = control(ex.getRequestMethod() + " " + path.substring(8), query);
                else {
                    rec.put("seq", requests.size() + 1);
                    requests.add(rec);
                    reply = answer(method, params);
                }
            }
        } catch (Exception e) {
            reply = json(500, envelope("FAIL", "stub server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) { out.write(reply.body()); }
        ex.close();
    }

    /** The test-only endpoints under /__stub/; called with the lock held. */
    Reply control(String what, Map<String, Object> query) {
        String id = str(query.get("id"));
        switch (what) {
            case "GET requests" -> {
                String only = str(query.get("method"));
                return json(200, requests.stream().filter(r -> only.isEmpty() || only.equals(((Map<?, ?>) r).get("method"))).toList());
            }
            case "POST reset" -> {
                requests.clear();
                lists.clear();
                paidIds.clear();
                commanded.clear();
                allPaid = false;
                return json(200, envelope("SUCCESS", "stub server reset"));
            }
            case "POST payment/paid" -> {
                if (id.isEmpty()) allPaid = true; else paidIds.add(id);
                return json(200, envelope("SUCCESS", "payment " + (id.isEmpty() ? "all" : id) + " marked paid"));
            }
            case "GET payment/page" -> {
                id = id.replaceAll("[^A-Za-z0-9_-]", "");
                String status = allPaid || (!id.isEmpty() && paidIds.contains(id)) ? "successful" : "unpaid";
                return new Reply(200, "text/html; charset=utf-8", bytes("<html><body><p>Stub payment " + id + ": " + status
                        + "</p><script>if (window.ok) ok.redirecttodata('" + status + "');</script></body></html>"));
            }
            default -> { return json(404, envelope("FAIL", "no stub endpoint " + what.replaceFirst(" ", " /__stub/"))); }
        }
    }

    /** Answers one API method; called with the lock held. */
    Reply answer(String method, Map<String, Object> params) throws IOException {
        Map<String, Object> write = writeRule(method);
        if (write != null) applyWrite(write, params);
        // A command sets the vehicle's state (type "B" is the boot, other types are named as the status answer names them).
        if (method.equals("sendCommand")) commanded.computeIfAbsent(str(params.get("vehicle_id")), v -> new HashMap<>())
                .put(str(params.get("type")).equals("B") ? "boot" : str(params.get("type")).toLowerCase(Locale.ROOT), str(params.get("status")));
        Path file = variantFile(method, params);
        Reply reply;
        if (file == null && lists.containsKey(method)) reply = json(200, lists.get(method));
        else {
            if (file == null) file = dataFile(data, method);
            if (file == null && write == null) return json(200, envelope("FAIL", "stub server has no data for method " + method));
            reply = file != null ? new Reply(200, contentType(file), Files.readAllBytes(file))
                    : json(200, envelope("SUCCESS", method + " done (" + write.get("op") + " on " + write.get("list") + ")"));
        }
        if (method.equals("getCommandStatus") && commanded.containsKey(str(params.get("vehicle_id")))) reply = json(200, commandStatus(reply, str(params.get("vehicle_id"))));
        if (method.toLowerCase(Locale.ROOT).contains("payment") && reply.type().startsWith("application/json")) {
            Object answer = Json.parse(new String(reply.body(), StandardCharsets.UTF_8));
            reply = json(200, notPaid(answer, str(params.get("billing_history_id"))));
        }
        // The real server names its files (camera images) by absolute URL on its own host: here that is this server.
        if (reply.type().startsWith("application/json")) reply = new Reply(reply.code(), reply.type(),
                bytes(new String(reply.body(), StandardCharsets.UTF_8).replace("http://127.0.0.1/", "http://127.0.0.1:" + port + "/")));
        return reply;
    }

    /** The status answer with each command's state as the vehicle's last command set it: executed now. */
    @SuppressWarnings("unchecked")
    Map<String, Object> commandStatus(Reply reply, String vehicleId) {
        Object parsed = Json.parse(new String(reply.body(), StandardCharsets.UTF_8));
        Map<String, Object> answer = parsed instanceof Map<?, ?> ? (Map<String, Object>) parsed : envelope("SUCCESS", "");
        if (!(answer.get("DATA") instanceof Map)) answer.put("DATA", new LinkedHashMap<>());
        commanded.get(vehicleId).forEach((command, state) -> {
            Map<String, Object> status = (Map<String, Object>) ((Map<String, Object>) answer.get("DATA")).computeIfAbsent(command, c -> new LinkedHashMap<>());
            status.put("status", "success");
            status.put("current_status", state);
            status.put("last_action", state);
            status.put("last_device_update_time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")));
        });
        return answer;
    }

    /**
     * The app learns a payment's outcome only from the page named by "payment_redirect_url": the page
     * calls the app's script bridge ok.redirecttodata(status), and only "successful" counts as paid.
     * So in every payment method's answer that URL points at this server's own page for the payment.
     */
    @SuppressWarnings("unchecked")
    Object notPaid(Object node, String id) {
        if (node instanceof Map<?, ?> m) ((Map<String, Object>) m).replaceAll((k, v) -> !k.equalsIgnoreCase("payment_redirect_url") ? notPaid(v, id)
                : "http://127.0.0.1:" + port + "/__stub/payment/page?id=" + URLEncoder.encode(id, StandardCharsets.UTF_8));
        if (node instanceof List<?> l) l.forEach(o -> notPaid(o, id));
        return node;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> writeRule(String method) throws IOException {
        Path f = data.resolve("_writes.json");
        if (!Files.isRegularFile(f)) return null;
        Object rules = Json.parse(Files.readString(f));
        Object rule = rules instanceof Map<?, ?> m ? m.get(method) : null;
        return rule instanceof Map<?, ?> ? (Map<String, Object>) rule : null;
    }

    /** Changes the DATA list of the rule's read method: insert appends, update merges, upsert does either, delete removes.
     *  An update of a read method whose DATA is one object merges into that object. */
    @SuppressWarnings("unchecked")
    void applyWrite(Map<String, Object> rule, Map<String, Object> params) throws IOException {
        String read = str(rule.get("list")), op = str(rule.get("op")), key = str(rule.get("key"));
        Map<String, Object> answer = lists.get(read);
        if (answer == null) {
            Path base = dataFile(data, read);
            Object parsed = base != null && base.toString().endsWith(".json") ? Json.parse(Files.readString(base)) : null;
            answer = parsed instanceof Map<?, ?> ? (Map<String, Object>) parsed : envelope("SUCCESS", "");
            if (!(answer.get("DATA") instanceof List) && !(answer.get("DATA") instanceof Map && op.equals("update"))) answer.put("DATA", new ArrayList<>());
            lists.put(read, answer);
        }
        Map<String, Object> fields = new LinkedHashMap<>(params);
        NOT_FIELDS.forEach(fields::remove);
        // "fields": {"posted name": "listed name"} copies a posted field under the name the list reads
        if (rule.get("fields") instanceof Map<?, ?> names) names.forEach((from, to) -> {
            if (fields.containsKey(str(from))) fields.put(str(to), fields.get(str(from)));
        });
        // "keep": ["start_date"] leaves those listed fields as they are (the form posts them in another form)
        if (rule.get("keep") instanceof List<?> kept) kept.forEach(k -> fields.remove(str(k)));
        // an answer whose DATA is one object (a user's settings) takes the posted fields into it
        if (answer.get("DATA") instanceof Map<?, ?> one) { ((Map<String, Object>) one).putAll(fields); return; }
        List<Object> rows = (List<Object>) answer.get("DATA");
        String keyValue = str(fields.get(key));
        boolean matched = false;
        if (!op.equals("insert")) {
            List<String> keys = Arrays.asList(keyValue.split(","));
            for (Iterator<Object> it = rows.iterator(); it.hasNext(); ) {
                Object row = it.next();
                if (!(row instanceof Map) || !keys.contains(str(((Map<?, ?>) row).get(key)))) continue;
                matched = true;
                if (op.equals("delete")) it.remove(); else ((Map<String, Object>) row).putAll(fields);
            }
        }
        if (op.equals("insert") || (op.equals("upsert") && !matched)) {
            if (!key.isEmpty() && (keyValue.isEmpty() || keyValue.equals("0"))) {
                long max = rows.stream().map(r -> r instanceof Map<?, ?> m ? str(m.get(key)) : "")
                        .filter(v -> v.matches("\\d{1,18}")).mapToLong(Long::parseLong).max().orElse(0);
                fields.put(key, String.valueOf(max + 1));
            }
            rows.add(fields);
        }
    }

    /** <data>/<method>/<param>=<value>.<ext> whose param has that value in the request; first by name. */
    Path variantFile(String method, Map<String, Object> params) throws IOException {
        if (!safe(method) || !Files.isDirectory(data.resolve(method))) return null;
        for (Path f : list(data.resolve(method), "*=*.*")) {
            String name = f.getFileName().toString();
            int eq = name.indexOf('='), dot = name.lastIndexOf('.');
            String param = name.substring(0, eq), value = name.substring(eq + 1, Math.max(eq + 1, dot));
            if (params.containsKey(param) && str(params.get(param)).equals(value)) return f;
        }
        return null;
    }

    /** <dir>/<method>.json, else the first other <dir>/<method>.<ext>. */
    static Path dataFile(Path dir, String method) throws IOException {
        if (!safe(method)) return null;
        if (Files.isRegularFile(dir.resolve(method + ".json"))) return dir.resolve(method + ".json");
        return list(dir, method + ".*").stream().findFirst().orElse(null);
    }

    static List<Path> list(Path dir, String glob) throws IOException {
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, glob)) { ds.forEach(f -> { if (Files.isRegularFile(f)) files.add(f); }); }
        Collections.sort(files);
        return files;
    }

    static boolean safe(String method) { return method.matches("[A-Za-z0-9_][A-Za-z0-9_.-]*") && !method.contains(".."); }

    static String contentType(Path f) {
        String n = f.getFileName().toString().toLowerCase(Locale.ROOT);
        return Map.of("json", "application/json", "xml", "application/xml; charset=utf-8", "html", "text/html; charset=utf-8",
                "txt", "text/plain; charset=utf-8", "png", "image/png").getOrDefault(n.substring(n.lastIndexOf('.') + 1), "application/octet-stream");
    }

    /** The record of one API request. Form and multipart fields become a map (files by name and size only);
     *  any other body is kept as JSON when it parses, else as text. */
    static Map<String, Object> readRequest(HttpExchange ex, String method, Map<String, Object> query) throws IOException {
        Map<String, Object> rec = new LinkedHashMap<>(), fields = new LinkedHashMap<>();
        rec.put("time", Instant.now().toString());
        rec.put("verb", ex.getRequestMethod());
        rec.put("path", ex.getRequestURI().getPath());
        rec.put("method", method);
        rec.put("query", query);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String ctype = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        String text = new String(raw, StandardCharsets.UTF_8);
        if (raw.length == 0) return rec;
        if (ctype.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, fields);
            rec.put("body", fields);
        } else if (ctype.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            String boundary = "--" + ctype.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            List<Object> files = new ArrayList<>();
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end), content = part.substring(end + 4).replaceFirst("\r\n$", "");
                String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
                String file = head.matches("(?is).*filename=\".*") ? head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1") : null;
                if (file != null) files.add(new LinkedHashMap<>(Map.of("name", name, "filename", file, "size", content.length())));
                else put(fields, name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            rec.put("body", fields);
            rec.put("files", files);
        } else {
            try {
                rec.put("body", Json.parse(text));
            } catch (RuntimeException notJson) {
                rec.put("raw", text);
            }
        }
        return rec;
    }

    static void parseForm(String s, Map<String, Object> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            put(into, k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A repeated name (a list field) keeps all its values in a list. */
    @SuppressWarnings("unchecked")
    static void put(Map<String, Object> map, String k, String v) {
        Object old = map.get(k);
        if (old == null) map.put(k, v);
        else if (old instanceof List) ((List<Object>) old).add(v);
        else map.put(k, new ArrayList<>(List.of(old, v)));
    }

    static Map<String, Object> envelope(String result, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RESULT", result);
        m.put("MSG", msg);
        return m;
    }

    static String str(Object o) {
        if (o instanceof List<?> l) return String.join(",", l.stream().map(FleetServer::str).toList());
        return o == null ? "" : o.toString();
    }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    /** Minimal JSON: objects are LinkedHashMaps, arrays ArrayLists, numbers BigDecimals. */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json j = new Json(text.startsWith("\uFEFF") ? text.substring(1) : text);
            Object v = j.value();
            if (j.ws() != j.s.length()) throw new IllegalArgumentException("JSON: extra text at " + j.i);
            return v;
        }

        int ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; return i; }

        char next(String allowed) {
            ws();
            char c = i < s.length() ? s.charAt(i++) : '?';
            if (allowed.indexOf(c) < 0) throw new IllegalArgumentException("JSON: expected one of " + allowed + " at " + (i - 1));
            return c;
        }

        Object value() {
            ws();
            char c = i < s.length() ? s.charAt(i) : '?';
            if (c == '{' || c == '[') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                char close = c == '{' ? '}' : ']';
                ws();
                if (i < s.length() && s.charAt(i) == close) { i++; return c == '{' ? m : l; }
                do {
                    if (c == '[') { l.add(value()); continue; }
                    String k = string();
                    next(":");
                    m.put(k, value());
                } while (next("," + close) == ',');
                return c == '{' ? m : l;
            }
            if (c == '"') return string();
            for (String lit : new String[] {"true", "false", "null"}) {
                if (s.startsWith(lit, i)) { i += lit.length(); return lit.equals("null") ? null : Boolean.valueOf(lit); }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw new IllegalArgumentException("JSON: unexpected '" + c + "' at " + i);
            return new BigDecimal(s.substring(start, i));
        }

        String string() {
            next("\"");
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                int at = "nrtbf".indexOf(e);
                if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else b.append(at >= 0 ? "\n\r\t\b\f".charAt(at) : e);
            }
            return b.toString();
        }

        static String write(Object v) { StringBuilder b = new StringBuilder(); write(v, b); return b.toString(); }

        static void write(Object v, StringBuilder b) {
            if (v == null || v instanceof Number || v instanceof Boolean) { b.append(v); return; }
            if (!(v instanceof Map) && !(v instanceof Collection)) { quote(v.toString(), b); return; }
            boolean map = v instanceof Map;
            b.append(map ? '{' : '[');
            String sep = "";
            for (Object o : map ? ((Map<?, ?>) v).entrySet() : (Collection<?>) v) {
                b.append(sep);
                sep = ",";
                if (!map) { write(o, b); continue; }
                quote(str(((Map.Entry<?, ?>) o).getKey()), b);
                b.append(':');
                write(((Map.Entry<?, ?>) o).getValue(), b);
            }
            b.append(map ? '}' : ']');
        }

        static void quote(String s, StringBuilder b) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
