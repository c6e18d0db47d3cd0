/*
 * Runs a loopback HTTP server that checks only the method, the bearer token and a minimal body
 * shape, and records each request with its status. For /hey-computer/verify it answers wake true
 * when the WAV's RMS exceeds 300.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Stand-in for the app's backend at apiUrl, on 127.0.0.1 (any free port): POST /comms/call-debug,
 * /calls/&lt;id&gt;/decline and /hey-computer/verify with "Authorization: Bearer &lt;token&gt;".
 * It keeps every request it got. Run alone: {@code java standin.Backend TOKEN [PORT]}.
 */
public final class Backend {
    public static final class Request {
        public final String path, authorization, body;
        public final int status;

        Request(String path, String authorization, String body, int status) {
            this.path = path;
            this.authorization = authorization;
            this.body = body;
            this.status = status;
        }

        @Override
        public String toString() {
            return status + " POST " + path + " " + body;
        }
    }

    public final String token;
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private volatile int failStatus, failCount;

    public static Backend start(String token, int port) throws IOException {
        return new Backend(token, port);
    }

    private Backend(String token, int port) throws IOException {
        this.token = token;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The next {@code count} requests are answered with {@code status}, as a failing server. */
    public void failNext(int status, int count) {
        failStatus = status;
        failCount = count;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        String reply = "{}";
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
            } else if (failCount > 0) {
                failCount--;
                status = failStatus;
            } else if (!("Bearer " + token).equals(auth)) {
                status = 401;
            } else if (path.equals("/comms/call-debug")) {
                JSONObject report = new JSONObject(new String(body, StandardCharsets.UTF_8));
                if (report.optString("room").isEmpty() || report.getJSONArray("events").length() == 0) status = 400;
            } else if (path.matches("/calls/[^/]+/decline")) {
                new JSONObject(new String(body, StandardCharsets.UTF_8));
            } else if (path.equals("/hey-computer/verify")) {
                reply = "{\"wake\":" + isSpokenClip(body) + "}";
            } else {
                status = 404;
            }
        } catch (Exception e) {
            status = 400;
        }
        String text = path.equals("/hey-computer/verify") ? body.length + " bytes" : new String(body, StandardCharsets.UTF_8);
        Request request = new Request(path, auth, text, status);
        requests.add(request);
        System.out.println("backend: " + request);
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** A well-formed 16 kHz 16-bit PCM WAV whose samples are not near silence. */
    static boolean isSpokenClip(byte[] wav) {
        ByteBuffer in = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.length < 44 || !new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                || !new String(wav, 8, 4, StandardCharsets.US_ASCII).equals("WAVE")) return false;
        boolean format = false;
        for (int at = 12; at + 8 <= wav.length; ) {
            String id = new String(wav, at, 4, StandardCharsets.US_ASCII);
            int size = in.getInt(at + 4);
            if (size < 0 || at + 8 + size > wav.length) return false;
            if (id.equals("fmt ")) {
                format = in.getShort(at + 8) == 1 && in.getInt(at + 12) == 16000 && in.getShort(at + 22) == 16;
            } else if (id.equals("data")) {
                if (!format || size < 2) return false;
                double sum = 0;
                for (int i = 0; i + 1 < size; i += 2) {
                    double sample = in.getShort(at + 8 + i);
                    sum += sample * sample;
                }
                // This is the RMS of the 16-bit samples: for example, samples 400 and -400 give
                // sqrt(320000/2) = 400, which is above the threshold.
                return Math.sqrt(sum / (size / 2)) > 300;
            }
            // RIFF chunks are padded to an even length.
            at += 8 + size + (size & 1);
        }
        return false;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("backend at " + backend.url());
    }
}
