/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on loopback that
 * answers the app's two requests from the accounts and timetable in data.json beside this file.
 * Built for the tests and the start only, not into the app.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class StubServer {

    private static JsonObject data;
    private static HttpServer server;
    /** While set, the account request finds the server out of reach: its connection closes unanswered. */
    public static volatile boolean down;
    /** While set, the account request waits, ten seconds at the most, until it is counted down. */
    public static volatile CountDownLatch hold;

    /**
     * Starts the server once on a free loopback port and points the app's server setting at it;
     * each later call brings it back within reach.
     */
    public static synchronized void start() throws IOException {
        down = false;
        hold = null;
        if (server != null) {
            return;
        }
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/user/getLoginUser", StubServer::userInfo);
        server.createContext("/intl/recFlight", StubServer::recFlights);
        server.start();
        InetSocketAddress address = server.getAddress();
        System.setProperty("zhx.server", "http://" + address.getHostString() + ":" + address.getPort() + "/");
    }

    /** The access token that signing in gives the account. */
    public static String accessToken(String userName) {
        return data.getAsJsonObject("accounts").getAsJsonObject(userName).get("accessToken").getAsString();
    }

    /** The account named in the body, when the AccessToken header is that account's token. */
    private static void userInfo(HttpExchange exchange) throws IOException {
        if (down) {
            throw new IOException("down");
        }
        CountDownLatch latch = hold;
        try {
            if (latch != null) {
                latch.await(10, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        JsonElement name = body(exchange).get("userName");
        JsonObject account = name == null ? null : data.getAsJsonObject("accounts").getAsJsonObject(name.getAsString());
        if (account != null && account.get("accessToken").getAsString()
                .equals(exchange.getRequestHeaders().getFirst("AccessToken"))) {
            send(exchange, 200, account.get("info"));
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("code", "1");
            error.addProperty("message", "非法访问");
            send(exchange, 401, error);
        }
    }

    /** The timetable's flights from org to dst that fly on the weekday of date. */
    private static void recFlights(HttpExchange exchange) throws IOException {
        JsonObject query = body(exchange);
        int weekday = LocalDate.parse(query.get("date").getAsString()).getDayOfWeek().getValue();
        JsonArray flights = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("flights")) {
            JsonObject flight = element.getAsJsonObject();
            if (flight.get("org").equals(query.get("org")) && flight.get("dst").equals(query.get("dst"))
                    && flight.getAsJsonArray("days").contains(new JsonPrimitive(weekday))) {
                flights.add(flight);
            }
        }
        send(exchange, 200, flights);
    }

    private static JsonObject body(HttpExchange exchange) {
        return JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
