/*
 * Stand-in for the app's backend (FeedApi, ExploreApi, InfluencerApi, UserApi), and for the parts
 * of the YouTube Data API / Google OAuth and the Twitter REST API that the app calls: a small
 * in-memory HTTP server on a loopback port, seeded from standin-seed.json.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the backend at {@code baseUrl()}, YouTube at {@code baseUrl() + "youtube/v3/"} and
 * Twitter at {@code baseUrl()} (absolute {@code /1.1/...} and {@code /oauth/...} paths).
 */
public class StandInServer {

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final Store mStore;
    private final BackendApi mBackend;
    private final SocialApi mSocial;
    private final int mPort;

    private StandInServer(int port, Store store) throws Exception {
        mStore = store;
        mBackend = new BackendApi(mStore);
        mSocial = new SocialApi(mStore);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        mServer.start();
        mPort = mServer.getAddress().getPort();
    }

    /**
     * Starts a server with fresh state from the class-path seed. Port 0 picks a free port.
     */
    public static StandInServer start(int port) {
        return start(port, null);
    }

    static StandInServer start(int port, String seedPath) {
        try {
            return new StandInServer(port, new Store(seedPath));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start: " + e, e);
        }
    }

    public int port() {
        return mPort;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /**
     * After {@link #stop()}: serves again on the same port with the same state, as when a lost
     * network comes back.
     */
    public StandInServer restart() throws Exception {
        return new StandInServer(port(), mStore);
    }

    /**
     * Runs on its own: args[0] the port (8080), args[1] an optional seed file.
     */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port, args.length > 1 ? args[1] : null);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Res res;
        try {
            Req req = new Req(exchange);
            synchronized (mStore) {
                String path = req.mPath;
                if (path.startsWith("youtube/v3/")) {
                    res = mSocial.youtube(req, path.substring("youtube/v3/".length()));
                } else if (path.startsWith("1.1/") || path.startsWith("oauth/")) {
                    res = mSocial.twitter(req, path);
                } else {
                    res = mBackend.handle(req, path);
                }
            }
        } catch (HttpError e) {
            res = e.mRes;
        } catch (Exception e) {
            JsonObject o = new JsonObject();
            o.addProperty("error", String.valueOf(e));
            res = Res.json(500, o);
        }
        try {
            if (res.mBody == null) {
                exchange.sendResponseHeaders(res.mCode, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", res.mType);
                exchange.sendResponseHeaders(res.mCode, res.mBody.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(res.mBody);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * One request: method, path without the leading '/', decoded query and form parameters, body.
     */
    static class Req {
        final String mMethod, mPath, mBody;
        final HttpExchange mExchange;
        final Map<String, String> mParams = new HashMap<>();

        Req(HttpExchange exchange) throws IOException {
            mExchange = exchange;
            mMethod = exchange.getRequestMethod();
            mPath = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
                mBody = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(mBody);
        }

        private void parse(String raw) throws UnsupportedEncodingException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                mParams.putIfAbsent(key, value);
            }
        }

        String param(String key) {
            return mParams.get(key);
        }

        int intParam(String key, int fallback) {
            String v = mParams.get(key);
            if (v == null || v.isEmpty()) return fallback;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw HttpError.of(400, "bad " + key);
            }
        }

        String header(String name) {
            return mExchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object; an empty body is an empty object. */
        JsonObject json() {
            if (mBody.trim().isEmpty()) return new JsonObject();
            try {
                return new JsonParser().parse(mBody).getAsJsonObject();
            } catch (RuntimeException e) {
                throw HttpError.of(400, "body is not a JSON object");
            }
        }
    }

    /** A response: a status, and a body (none for 204 and the like). */
    static class Res {
        final int mCode;
        final String mType;
        final byte[] mBody;

        private Res(int code, String type, String body) {
            mCode = code;
            mType = type;
            mBody = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
        }

        static Res json(int code, JsonElement body) {
            return new Res(code, "application/json; charset=UTF-8", Store.GSON.toJson(body));
        }

        static Res ok(JsonElement body) {
            return json(200, body);
        }

        /** The Void endpoints of the backend: 200 with {}. */
        static Res okEmpty() {
            return json(200, new JsonObject());
        }

        static Res noContent() {
            return new Res(204, null, null);
        }

        static Res form(String body) {
            return new Res(200, "application/x-www-form-urlencoded", body);
        }
    }

    /** Thrown to answer at once with an error status. */
    static class HttpError extends RuntimeException {
        final Res mRes;

        HttpError(Res res) {
            super(null, null, false, false);
            mRes = res;
        }

        static HttpError of(int code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            return new HttpError(Res.json(code, o));
        }
    }
}
