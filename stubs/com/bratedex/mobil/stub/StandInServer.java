/*
 * StandInServer: a small stand-in for the company server that Mobil talks to, for tests and local
 * runs only. It is not part of the app. It listens on 127.0.0.1:8085 (the app's APPLICATION_URL),
 * keeps its tables in memory, seeded from stubs/seed-data.json, and answers from those tables and
 * from what it receives:
 *   POST api/login, api/logout, api/change_password, api/location, api/report/visit (Retrofit ApiClient)
 *   POST sync/down/<TABLE>   -> {"<TABLE>":{"data":[rows]}}            (assets/sync_data_down.xml)
 *                            TBL_MESSAGE: only the rows whose sr_id is the posted emp_id
 *   POST sync/up/<TABLE>     one row as form fields, upserted by column_id,
 *                            -> {"<TABLE>":{"data":[{"column_id":..}]}} (assets/sync_data_up.xml)
 *   POST image_upload        multipart part filUpload -> {"image_name":".."}; GET images/<name>
 *   GET  uploads/apk/<file>  from the folder stubs/uploads/apk (or -Dstandin.apk.dir)
 * Tests: StandInServer s = StandInServer.start(); ... s.rows("TABLE"); s.put("TABLE", row); s.stop();
 * Seed employees live in the table "employees" (column_id = emp_id).
 */
package com.bratedex.mobil.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds every table in memory as a map from table name to rows keyed by column_id; the constructor
 * loads them from the seed JSON, reading the classpath resource first and the file under stubs
 * otherwise, and gives any seed row without column_id its emp_id as the key. start() builds the
 * server and then starts the JDK HttpServer, whose single handler reads the whole body first and
 * then, while holding this object's lock, serves image uploads, image and APK downloads, or
 * decodes query and form body into one map (body fields overriding) and routes it by path. A
 * sync-up row is merged into any existing row with the same key, stamped with today's date in
 * receivedOn, and then passed to applyRules, which can change other tables; the visit report reads
 * only rows stamped today. rows() and put() take the same lock as the handler, and rows() returns
 * copies of the stored rows. Any RuntimeException while handling becomes a 500 reply carrying the
 * exception text.
 */
public class StandInServer {
    public static final int PORT = 8085;

    private final Gson gson = new Gson();
    private final Map<String, Map<String, Map<String, String>>> tables = new LinkedHashMap<>();
    private final Map<String, String> receivedOn = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final HttpServer http;

    private StandInServer() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed-data.json")) {
            Map<String, List<Map<String, String>>> seed = gson.fromJson(
                    new InputStreamReader(in != null ? in : Files.newInputStream(Paths.get("stubs", "seed-data.json")),
                            StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, List<Map<String, String>>>>() {}.getType());
            for (Map.Entry<String, List<Map<String, String>>> e : seed.entrySet()) {
                for (Map<String, String> row : e.getValue()) {
                    if (!row.containsKey("column_id")) row.put("column_id", row.get("emp_id"));
                    table(e.getKey()).put(row.get("column_id"), new LinkedHashMap<>(row));
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
    }

    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized List<Map<String, String>> rows(String table) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> row : table(table).values()) list.add(new LinkedHashMap<>(row));
        return list;
    }

    public synchronized void put(String table, Map<String, String> row) {
        Map<String, String> old = table(table).get(row.get("column_id"));
        Map<String, String> merged = old == null ? new LinkedHashMap<>() : old;
        merged.putAll(row);
        table(table).put(row.get("column_id"), merged);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-in server on http://127.0.0.1:" + PORT + "/ (Ctrl+C stops it)");
        Thread.currentThread().join();
    }

    private Map<String, Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                if (path.equals("image_upload")) {
                    imageUpload(ex, body);
                } else if (path.startsWith("images/")) {
                    byte[] img = images.get(path.substring(7));
                    send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/jpeg");
                } else if (path.startsWith("uploads/apk/")) {
                    Path apk = Paths.get(System.getProperty("standin.apk.dir", "stubs/uploads/apk"), path.substring(12));
                    boolean found = Files.isRegularFile(apk);
                    send(ex, found ? 200 : 404, found ? Files.readAllBytes(apk) : new byte[0], "application/vnd.android.package-archive");
                } else {
                    Map<String, String> form = form(ex.getRequestURI().getRawQuery());
                    form.putAll(form(new String(body, StandardCharsets.UTF_8)));
                    route(ex, path, form);
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e), "text/plain");
        }
    }

    private void route(HttpExchange ex, String path, Map<String, String> f) throws IOException {
        if (path.startsWith("sync/down/")) {
            String t = path.substring(10);
            List<Map<String, String>> rows = rows(t);
            if (t.equals("TBL_MESSAGE")) rows.removeIf(r -> !r.get("sr_id").equals(f.get("emp_id")));
            json(ex, 200, tableRoot(t, rows));
        } else if (path.startsWith("sync/up/")) {
            String t = path.substring(8);
            String id = f.get("column_id");
            if (id == null || id.isEmpty()) {
                json(ex, 400, tableRoot(t, Collections.emptyList()));
                return;
            }
            boolean resent = table(t).containsKey(id);
            put(t, f);
            receivedOn.put(t + "/" + id, today());
            applyRules(t, f, resent);
            json(ex, 200, tableRoot(t, Collections.singletonList(Collections.singletonMap("column_id", id))));
        } else if (path.equals("api/login")) {
            Map<String, String> emp = employee("user_name", f.get("user_name"));
            if (emp != null && emp.get("password").equals(f.get("password"))) {
                Map<String, String> shown = new LinkedHashMap<>(emp);
                shown.remove("password");
                json(ex, 201, Collections.singletonMap("employee", shown));
            } else {
                json(ex, 401, Collections.singletonMap("message", "Password and username not matched"));
            }
        } else if (path.equals("api/logout")) {
            Map<String, String> emp = employee("emp_id", f.get("emp_id"));
            if (emp == null) {
                json(ex, 401, Collections.singletonMap("message", "Unknown employee"));
                return;
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("column_id", f.get("logout_time"));
            row.put("date_time", f.get("logout_time"));
            row.put("emp_id", f.get("emp_id"));
            row.put("emp_role", f.get("role_id"));
            row.put("lat", f.get("lat"));
            row.put("lon", f.get("lon"));
            put("TBLD_LOG_OUT_INFO", row);
            json(ex, 201, Collections.singletonMap("message", "Logged out"));
        } else if (path.equals("api/change_password")) {
            Map<String, String> emp = employee("emp_id", f.get("emp_id"));
            if (emp != null && emp.get("password").equals(f.get("current_password"))) {
                emp.put("password", f.get("new_password"));
                send(ex, 200, "Password changed", "text/plain");
            } else {
                send(ex, 401, "Current password not matched", "text/plain");
            }
        } else if (path.equals("api/location")) {
            Map<String, String> row = new LinkedHashMap<>(f);
            row.put("column_id", String.valueOf(table("LOCATION_LOG").size() + 1));
            row.put("date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            put("LOCATION_LOG", row);
            send(ex, 200, "Location saved", "text/plain");
        } else if (path.equals("api/report/visit")) {
            json(ex, 200, Collections.singletonMap("TBL_EXISTING_VISIT_REPORT",
                    Collections.singletonMap("data", visitReport(f.get("emp_id"), f.get("visit_type")))));
        } else {
            send(ex, 404, "Not found", "text/plain");
        }
    }

    // What one received row changes in the tables the app downloads afterwards; a decided leave
    // request is no longer sent as waiting; a distribution sent again lowers the stock only once.
    private void applyRules(String t, Map<String, String> row, boolean resent) {
        String id = row.get("column_id");
        if (t.equals("TBL_MESSAGE_SUBMIT") && table("TBL_MESSAGE").containsKey(id)) {
            table("TBL_MESSAGE").get(id).put("read_status", row.get("read_status"));
        } else if (t.equals("ACCEPT_OR_REJECT_LEAVE")) {
            table("TBL_LEAVE_REQUEST_DATA").remove(id);
        } else if (t.equals("SUBMIT_DISTRIBUTED_GIFT") && !resent) {
            List<Map<String, String>> items = gson.fromJson(row.get("datas"), new TypeToken<List<Map<String, String>>>() {}.getType());
            for (Map<String, String> item : items) {
                for (Map<String, String> stock : table("TBL_ASP_GIFT_INVENTORY_DATA").values()) {
                    if (stock.get("gift_item_id").equals(item.get("item_id"))) {
                        stock.put("units_available", String.valueOf(Integer.parseInt(stock.get("units_available")) - Integer.parseInt(item.get("distribute_qty"))));
                    }
                }
            }
        }
    }

    // Today's visits of one employee and visit type, from the visit rows received today.
    private List<Map<String, String>> visitReport(String empId, String type) {
        List<String> sources = "EXISTING".equals(type)
                ? Arrays.asList("TBL_SUBMIT_EXISTING_VISIT", "TBL_SUBMIT_EXISTING_VISIT_DEALER")
                : "NEW".equals(type) ? Arrays.asList("TBL_SUBMIT_NEW_VISIT", "TBL_SUBMIT_NEW_VISIT_DEALER")
                : "OTHERS".equals(type) ? Collections.singletonList("PATH_SUBMIT_OTHER_VISIT")
                : Collections.<String>emptyList();
        List<Map<String, String>> report = new ArrayList<>();
        for (String t : sources) {
            for (Map<String, String> v : table(t).values()) {
                if (!today().equals(receivedOn.get(t + "/" + v.get("column_id"))) || !String.valueOf(empId).equals(v.get("emp_id"))) {
                    continue;
                }
                Map<String, String> site = table("TBL_CLIENT_SITE_DATA").getOrDefault(v.get("site_id"), Collections.emptyMap());
                String company = v.containsKey("client_id") ? name("TBL_CLIENT_DATA", v.get("client_id"), "client_name")
                        : v.containsKey("dealer_id") ? name("TBLD_DEALER_DATA", v.get("dealer_id"), "dealer_name")
                        : first(v.get("client_name"), v.get("dealer_name"), name("TBL_OTHERS_VISIT_REASON_DATA", v.get("other_visit_type_id"), "name"));
                Map<String, String> r = new LinkedHashMap<>();
                r.put("company_name", company);
                r.put("site_name", first(site.get("site_name"), v.get("project_location"), v.get("visiting_site")));
                r.put("site_address", first(site.get("site_address"), v.get("address")));
                r.put("report_type", type);
                r.put("date", today());
                report.add(r);
            }
        }
        return report;
    }

    private String name(String table, String id, String column) {
        Map<String, String> row = table(table).get(id);
        return row == null ? null : row.get(column);
    }

    private static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return "";
    }

    private Map<String, String> employee(String key, String value) {
        for (Map<String, String> e : table("employees").values()) if (e.get(key).equals(value)) return e;
        return null;
    }

    private void imageUpload(HttpExchange ex, byte[] body) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b >= 0) {
            byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, boundary, start + boundary.length);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int fn = head.indexOf("filename=\"");
                if (head.contains("name=\"filUpload\"") && fn >= 0) {
                    String file = head.substring(fn + 10, head.indexOf('"', fn + 10));
                    String stored = file.substring(Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\')) + 1).toLowerCase(Locale.US);
                    images.put(stored, Arrays.copyOfRange(body, headEnd + 4, next - 2));
                    json(ex, 200, Collections.singletonMap("image_name", stored));
                    return;
                }
                start = next;
            }
        }
        json(ex, 400, Collections.singletonMap("message", "No filUpload part"));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, Object> tableRoot(String table, List<?> rows) {
        return Collections.singletonMap(table, Collections.singletonMap("data", rows));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, gson.toJson(body), "application/json");
    }

    private static void send(HttpExchange ex, int code, String body, String type) throws IOException {
        send(ex, code, body.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
