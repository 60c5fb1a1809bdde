// Stand-in for the app's backend server: the HTTP server, its routes and the API that tests use.
package rechargeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Serves the app's GET and POST endpoints on 127.0.0.1 from an in-memory {@link Store}. Every reply is JSON
 * with RESPONSESTATUS ("1" ok, "0" refused with a message, other codes where the app expects them).
 */
public class RechargeServer {
    /** Everything the server knows; read it only between requests (or while holding its lock). */
    public final Store store;
    public final String appVersion;
    private final HttpServer http;
    private final Map<String, Function<Params, Object>> routes = new HashMap<>();
    private final Recharges recharges;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The address of every request received, query included. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private RechargeServer(int port, String appVersion) throws IOException {
        this.appVersion = appVersion;
        store = Store.load();
        recharges = new Recharges(store, appVersion);
        new Accounts(store, appVersion).register(routes);
        new Catalog(store, appVersion).register(routes);
        recharges.register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) whose current app version is appVersion. */
    public static RechargeServer start(int port, String appVersion) {
        try {
            RechargeServer s = new RechargeServer(port, appVersion == null ? "1.0" : appVersion);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The last text "sent" by SMS to this mobile (OTP or new password), or null. */
    public String lastMessage(String mobile) {
        synchronized (store) {
            List<String> all = store.messages.get(mobile);
            return all == null || all.isEmpty() ? null : all.get(all.size() - 1);
        }
    }

    /** The payment gateway's notice that this order (recharge or wallet top-up) was paid. */
    public void paymentReceived(String orderId) {
        synchronized (store) {
            recharges.paymentReceived(orderId);
        }
    }

    /** A user of the store by mobile, or null. */
    public Store.User user(String mobile) {
        synchronized (store) {
            return store.user(mobile);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestURI().toString());
        String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Function<Params, Object> route = routes.get(path);
        int code = 200;
        Object reply;
        if (route == null) {
            code = 404;
            reply = Api.reply("0", "Unknown endpoint " + ex.getRequestURI().getPath());
        } else {
            try {
                // A password travels in a POST's form body, the other values in the query.
                String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String query = ex.getRequestURI().getRawQuery();
                Params q = Params.parse(query == null ? form : query + "&" + form);
                synchronized (store) {
                    reply = route.apply(q);
                }
            } catch (Api.ApiError e) {
                reply = Api.reply("0", e.getMessage());
            } catch (IllegalArgumentException e) {
                reply = Api.reply("0", "Invalid request: " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                reply = Api.reply("0", "Server error: " + e);
            }
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** args[0] = port, args[1] = the current app version (default "1.0"). Runs until killed. */
    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: RechargeServer PORT [APP_VERSION]");
            System.exit(2);
        }
        RechargeServer s = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "1.0");
        System.out.println("RechargeServer listening on 127.0.0.1:" + s.port());
    }
}
