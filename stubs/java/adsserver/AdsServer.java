// Stand-in for the app's ads server: a small HTTP server on localhost answering the form POSTs of
// ApiInterface (AdsData/getSingleAds, AdsData/getAds, AdsData/Adtype) from stubs/ads-server/ads.json, and
// serving the placeholder images in stubs/ads-server/images. Its port and key are in
// stubs/ads-server/server.properties. Run: AdsServer.main, or AdsServer.start() from a test.
package adsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class AdsServer {
    private static final String DIR = "stubs/ads-server/";
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("ads server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts the server once; a port that is taken is taken by this server already.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(DIR + "server.properties")) {
            settings.load(in);
        }
        String key = settings.getProperty("key");
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(settings.getProperty("port"))), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/AdsData/", exchange -> answerAds(exchange, key));
        server.createContext("/images/", AdsServer::answerImage);
        server.start();
    }

    private static void answerAds(HttpExchange exchange, String key) throws IOException {
        Map<String, String> form = readForm(exchange);
        JsonObject data;
        try (Reader reader = new FileReader(DIR + "ads.json")) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        String call = exchange.getRequestURI().getPath().substring("/AdsData/".length());
        JsonObject answer = new JsonObject();
        if (!key.equals(form.get("key"))) {
            answer.addProperty("count", 0);
            answer.addProperty("success", 0);
        } else if (call.equals("Adtype")) {
            List<JsonObject> types = sorted(data.getAsJsonArray("adstypedata"), "TypeOrder", null, null);
            put(answer, "adstypedata", types);
        } else if (call.equals("getAds") || call.equals("getSingleAds")) {
            String adType = call.equals("getAds") ? form.get("adType") : null;
            put(answer, "adsdata", sorted(data.getAsJsonArray("adsdata"), "AdOrder", adType, form.get("limit")));
        } else {
            send(exchange, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The rows of the given type (all rows for a null type), ordered by the number in orderField, at most
     * limit of them (all for a null limit).
     */
    private static List<JsonObject> sorted(JsonArray rows, String orderField, String adType, String limit) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            if (adType == null || adType.equals(object.get("AdTypeID").getAsString())) {
                list.add(object);
            }
        }
        list.sort(Comparator.comparingDouble(row -> Double.parseDouble(row.get(orderField).getAsString())));
        if (limit != null && Integer.parseInt(limit) < list.size()) {
            return list.subList(0, Integer.parseInt(limit));
        }
        return list;
    }

    private static void put(JsonObject answer, String name, List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        answer.addProperty("count", rows.size());
        answer.addProperty("success", 1);
        answer.add(name, array);
    }

    private static void answerImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        File file = new File(DIR + "images", name);
        if (!name.matches("[a-z0-9_]+\\.png") || !file.isFile()) {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
