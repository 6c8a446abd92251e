/*
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server that answers the
 * app's three calls from backend.json beside it and serves the advert image.
 *   GET /adv?type=T              the advert of type T, with domain set to this server's address
 *   GET /device/type?mac=M       the device type of MAC M
 *   GET /device/detail?device_id=D  the detail of device D
 *   GET /img/NAME                an image beside this file
 * A key that backend.json lacks answers errcode 1 with an errmsg.
 * Run: java -cp ... backend.BackendStub [port]; the app's R.string.base_url names the port.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class BackendStub {

    private static HttpServer server;

    private static JsonObject data;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    /** Starts the server once; later calls return at once. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        try (InputStream in = BackendStub.class.getResourceAsStream("backend.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/adv", exchange -> answer(exchange, "adv", "type"));
        server.createContext("/device/type", exchange -> answer(exchange, "device_type", "mac"));
        server.createContext("/device/detail", exchange -> answer(exchange, "device_detail", "device_id"));
        server.createContext("/img/", BackendStub::image);
        server.start();
    }

    private static void answer(HttpExchange exchange, String table, String param) throws IOException {
        String key = query(exchange, param);
        JsonElement entry = key == null ? null : data.getAsJsonObject(table).get(key);
        JsonObject result = new JsonObject();
        if (entry == null) {
            result.addProperty("errcode", 1);
            result.addProperty("errmsg", "no " + table + " for " + param + "=" + key);
        } else {
            result.addProperty("errcode", 0);
            result.addProperty("errmsg", "ok");
            result.add("data", entry);
            result.addProperty("domain", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        }
        send(exchange, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        try (InputStream in = name.contains("/") ? null : BackendStub.class.getResourceAsStream(name)) {
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            send(exchange, "image/png", in.readAllBytes());
        }
    }

    private static String query(HttpExchange exchange, String param) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(param)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
