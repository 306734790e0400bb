// Stand-in for the servers the app calls and that can't be reached here: the ads-settings address
// (POST /ads), ApiManager's two hosts (rtoinfo: /find_rc.php, /find_dl.php; rtoadmin: /api/fuel/...,
// /api/celeb/...), the celebrity photos (/photos/...) and the registration page
// (/rcdlstatus/vahan/rcDlHome.xhtml). It listens on 127.0.0.1 and computes every answer from the
// request and the fictional data in stubs/server/data.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {

    private static final String PAGE = "/rcdlstatus/vahan/rcDlHome.xhtml";
    private static final String[] LABELS = {"Registration No.", "Chassis No.", "Engine No.", "FitUpto",
            "Fuel Type", "Insurance Upto", "Maker Name", "Owner Name", "Registration Date", "Rto Name",
            "Vehicle Class", "Fuel Norms"};
    private static final String[] FIELDS = {"regNo", "chassisNo", "engineNo", "fitUpto", "fuelType",
            "insuranceUpto", "makerName", "ownerName", "regDate", "rtoName", "vehicleClass", "fuelNorms"};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static JsonObject data;
    private static byte[] photo;

    private StandInServer() {
    }

    public static synchronized int start(int port) {
        if (server == null) {
            try {
                Path file = Path.of(System.getProperty("standin.data", "stubs/server/data.json"));
                data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                photo = Files.readAllBytes(file.resolveSibling("photo.png"));
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                s.createContext("/", StandInServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "standin-http");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                server = s;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server.getAddress().getPort();
    }

    public static void pointAppAt(int port) {
        String base = "http://127.0.0.1:" + port + "/";
        System.setProperty("rtoandfuel.rtoinfo", base);
        System.setProperty("rtoandfuel.rtoadmin", base);
        System.setProperty("rtoandfuel.registration", base + "rcdlstatus");
        System.setProperty("rtoandfuel.ads", base + "ads");
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        String base = "http://127.0.0.1:" + port + "/";
        System.out.println("-Drtoandfuel.rtoinfo=" + base + " -Drtoandfuel.rtoadmin=" + base
                + " -Drtoandfuel.registration=" + base + "rcdlstatus -Drtoandfuel.ads=" + base + "ads");
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            boolean get = method.equals("GET");
            boolean post = method.equals("POST");
            if (post && path.equals("/ads")) {
                ads(ex);
            } else if (get && path.equals("/api/fuel/cities/")) {
                cities(ex);
            } else if (get && path.startsWith("/api/fuel/price/")) {
                price(ex, decode(path.substring("/api/fuel/price/".length())));
            } else if (get && path.equals("/api/celeb/category")) {
                categories(ex);
            } else if (get && path.startsWith("/api/celeb/info/")) {
                celebInfo(ex, decode(path.substring("/api/celeb/info/".length())));
            } else if (get && path.startsWith("/photos/") && path.endsWith(".png")) {
                photo(ex, decode(path.substring("/photos/".length())));
            } else if (post && path.equals("/find_rc.php")) {
                findRc(ex, form(ex));
            } else if (post && path.equals("/find_dl.php")) {
                findDl(ex, form(ex));
            } else if (get && path.equals(PAGE)) {
                html(ex, 200, page(""));
            } else if (post && path.equals(PAGE)) {
                registration(ex, form(ex));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- handlers ----

    private static void ads(HttpExchange ex) throws IOException {
        form(ex); // the token field is read and not needed
        JsonObject out = new JsonObject();
        out.addProperty("status", "1");
        out.addProperty("ads", GSON.toJson(data.get("ads")));
        json(ex, 200, out);
    }

    private static void cities(HttpExchange ex) throws IOException {
        JsonArray prices = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("states")) {
            JsonArray names = new JsonArray();
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cities")) {
                names.add(str(c, "name"));
            }
            JsonObject state = new JsonObject();
            state.addProperty("title", str(s, "name"));
            state.add("data", names);
            prices.add(state);
        }
        json(ex, 200, wrap("prices", prices));
    }

    private static void price(HttpExchange ex, String city) throws IOException {
        for (JsonElement s : data.getAsJsonArray("states")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cities")) {
                if (str(c, "name").equalsIgnoreCase(city.trim())) {
                    JsonArray prices = new JsonArray();
                    prices.add(fuel("p", str(c, "petrol"), str(s, "name")));
                    prices.add(fuel("d", str(c, "diesel"), str(s, "name")));
                    json(ex, 200, wrap("prices", prices));
                    return;
                }
            }
        }
        json(ex, 404, wrap("prices", new JsonArray()));
    }

    private static void categories(HttpExchange ex) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.getAsJsonObject().get("id").getAsInt());
            o.addProperty("name", str(c, "name"));
            list.add(o);
        }
        json(ex, 200, wrap("celeb", list));
    }

    private static void celebInfo(HttpExchange ex, String id) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + server.getAddress().getPort();
        }
        JsonArray list = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("celebs")) {
            if (c.getAsJsonObject().get("category").getAsString().equals(id.trim())) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(c, "name"));
                o.addProperty("rc", str(c, "rc"));
                o.addProperty("image", "http://" + host + "/photos/" + str(c, "photo"));
                list.add(o);
            }
        }
        json(ex, list.isEmpty() ? 404 : 200, wrap("celeb", list));
    }

    private static void photo(HttpExchange ex, String name) throws IOException {
        for (JsonElement c : data.getAsJsonArray("celebs")) {
            if (str(c, "photo").equals(name)) {
                // Every photo name listed under celebs gets the same bytes, read once from
                // photo.png beside the data file, where a real photo host would serve each file's
                // own image; a name not listed there gets a 404.
                send(ex, 200, "image/png", photo);
                return;
            }
        }
        send(ex, 404, "text/plain; charset=utf-8", "No such photo".getBytes(StandardCharsets.UTF_8));
    }

    private static void findRc(HttpExchange ex, Map<String, String> form) throws IOException {
        JsonObject v = vehicle(form.getOrDefault("prefix", "") + form.getOrDefault("suffix", ""));
        if (v == null) {
            json(ex, 404, wrap("rc", JsonNull.INSTANCE));
            return;
        }
        String no = str(v, "regNo");
        int cut = Math.max(0, no.length() - 4);
        JsonObject rc = new JsonObject();
        rc.addProperty("owner_name", str(v, "ownerName"));
        rc.addProperty("reg_prefix", no.substring(0, cut));
        rc.addProperty("reg_suffix", no.substring(cut));
        rc.addProperty("maker_model", str(v, "makerName"));
        rc.addProperty("reg_date", str(v, "regDate"));
        rc.addProperty("fuel_type", str(v, "fuelType"));
        rc.addProperty("vehicle_class", str(v, "vehicleClass"));
        rc.addProperty("reg_authority", str(v, "rtoName"));
        rc.addProperty("engine_no", str(v, "engineNo"));
        rc.addProperty("chassis_no", str(v, "chassisNo"));
        json(ex, 200, wrap("rc", rc));
    }

    private static void findDl(HttpExchange ex, Map<String, String> form) throws IOException {
        String no = norm(form.getOrDefault("dl_no", ""));
        String dob = form.getOrDefault("dob", "").trim();
        JsonObject out = new JsonObject();
        for (JsonElement l : data.getAsJsonArray("licences")) {
            if (norm(str(l, "dl_no")).equals(no) && str(l, "dob").equals(dob)) {
                JsonObject dl = new JsonObject();
                for (String k : new String[]{"dl_no", "dob", "name", "date_of_issue", "status",
                        "last_transaction_at", "non_transport_to"}) {
                    dl.addProperty(k, str(l, k));
                }
                out.addProperty("status", 1);
                out.addProperty("msg", "");
                out.add("dl", dl);
                json(ex, 200, out);
                return;
            }
        }
        out.addProperty("status", 0);
        out.addProperty("msg", "No licence found for this number and date of birth");
        json(ex, 200, out);
    }

    private static void registration(HttpExchange ex, Map<String, String> form) throws IOException {
        JsonObject v = vehicle(form.getOrDefault("regNo", ""));
        if (v == null) {
            html(ex, 200, page("<p class=\"error\">Registration No. does not exist!!!</p>"));
            return;
        }
        StringBuilder rows = new StringBuilder("<table id=\"result\">\n");
        for (int i = 0; i < LABELS.length; i++) {
            rows.append("<tr><td>").append(LABELS[i]).append("</td><td>")
                    .append(escape(str(v, FIELDS[i]))).append("</td></tr>\n");
        }
        html(ex, 200, page(rows.append("</table>").toString()));
    }

    // ---- helpers ----

    private static String page(String body) {
        return "<!DOCTYPE html>\n<html><head><title>RC Status</title></head><body>\n"
                + "<form method=\"post\" action=\"" + PAGE + "\">\n"
                + "<input type=\"text\" name=\"regNo\"/>\n<button type=\"submit\">Search</button>\n</form>\n"
                + body + "\n</body></html>\n";
    }

    private static JsonObject vehicle(String number) {
        String wanted = norm(number);
        for (JsonElement v : data.getAsJsonArray("vehicles")) {
            if (!wanted.isEmpty() && norm(str(v, "regNo")).equals(wanted)) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject fuel(String type, String price, String state) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("price", price);
        o.addProperty("state_name", state);
        return o;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String norm(String s) {
        return s.replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
