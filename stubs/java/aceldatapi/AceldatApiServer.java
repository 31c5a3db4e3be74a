// Stand-in for the institute's accelerometric API (".../servicios/api-acelerometrica/ran/..."), which
// can't be reached here: a small HTTP server on loopback (JDK com.sun.net.httpserver) answering from
// the data files under stubs/aceldat (or the directory named by the system property
// "aceldat.api.data"):
//   POST .../ran/breadcrumbevents    {"year", "mes" (0-11, 20 = all), "paginacion" (-1 = all, else
//                                    pages of 10 from 1)} -> {"events": [...]} from events.json
//   POST .../ran/breadcrumbstations2 {"datetime": event "val"} -> stations/<val>.json
//   GET  .../ran/file/<name>         -> file/<name> (PDF, webp, txt)
// Bad requests get 400, unknown records 404, unreadable data 500, each with {"message": ...}.
// start() runs one server and sets the system property "aceldat.api.url" to its base URL; the app
// reads that property where it makes its HTTP clients. Every request is kept in `requests`.
package aceldatapi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;

public final class AceldatApiServer {

    public static final String PROPERTY = "aceldat.api.url";
    private static final String PREFIX = "/servicios/api-acelerometrica/ran/";
    private static final int PAGE_SIZE = 10;
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    /** Every request received, as "METHOD path body". */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private static String shared;

    private AceldatApiServer() {
    }

    /** Starts the server once (later calls reuse it), sets the property and returns the base URL. */
    public static synchronized String start() throws IOException {
        if (shared == null) {
            shared = serve(Paths.get(System.getProperty("aceldat.api.data", "stubs/aceldat")));
        }
        System.setProperty(PROPERTY, shared);
        return shared;
    }

    /** Starts a server on a free loopback port answering from the given data directory. */
    public static String serve(Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PREFIX, exchange -> answer(exchange, data));
        server.setExecutor(null);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestMethod() + " " + path + " " + body);
        String name = path.substring(PREFIX.length());
        try {
            if (exchange.getRequestMethod().equals("POST") && name.equals("breadcrumbevents")) {
                send(exchange, 200, "application/json", events(data, request(body)));
            } else if (exchange.getRequestMethod().equals("POST") && name.equals("breadcrumbstations2")) {
                Object datetime = request(body).get("datetime");
                if (!(datetime instanceof String) || !((String) datetime).matches("[A-Za-z0-9_-]+")) {
                    throw new Failure(400, "datetime requerido");
                }
                send(exchange, 200, "application/json", read(data.resolve("stations").resolve(datetime + ".json")));
            } else if (exchange.getRequestMethod().equals("GET") && name.matches("file/[A-Za-z0-9_.-]+")) {
                send(exchange, 200, type(name), read(data.resolve(name)));
            } else {
                throw new Failure(404, "no encontrado");
            }
        } catch (Failure failure) {
            send(exchange, failure.code, "application/json", message(failure.getMessage()));
        } catch (IOException | RuntimeException error) {
            send(exchange, 500, "application/json", message(String.valueOf(error)));
        }
    }

    private static byte[] events(Path data, Map<?, ?> request) throws IOException {
        if (!(request.get("year") instanceof Number) || !(request.get("mes") instanceof Number)) {
            throw new Failure(400, "year y mes requeridos");
        }
        int year = ((Number) request.get("year")).intValue();
        int month = ((Number) request.get("mes")).intValue();
        int page = request.get("paginacion") instanceof Number ? ((Number) request.get("paginacion")).intValue() : -1;
        if (month != 20 && (month < 0 || month > 11)) {
            throw new Failure(400, "mes fuera de rango");
        }
        // The events are passed on as written in the data file.
        List<String> found = new ArrayList<>();
        JsonReader reader = JsonReader.of(new Buffer().write(read(data.resolve("events.json"))));
        reader.beginObject();
        while (reader.hasNext()) {
            if (!reader.nextName().equals("events")) {
                reader.skipValue();
                continue;
            }
            reader.beginArray();
            while (reader.hasNext()) {
                // "fec" is "dd-MM-yyyy HH:mm:ss" (UTC); "mes" counts months from 0.
                String date = (String) ((Map<?, ?>) reader.peekJson().readJsonValue()).get("fec");
                try (BufferedSource event = reader.nextSource()) {
                    String raw = event.readUtf8();
                    if (Integer.parseInt(date.substring(6, 10)) == year
                            && (month == 20 || Integer.parseInt(date.substring(3, 5)) == month + 1)) {
                        found.add(raw);
                    }
                }
            }
            reader.endArray();
        }
        reader.endObject();
        if (page >= 1) {
            found = found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE));
        }
        return ("{\"events\": [" + String.join(", ", found) + "]}").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<?, ?> request(String body) throws Failure {
        try {
            Object parsed = JSON.fromJson(body);
            if (parsed instanceof Map) {
                return (Map<?, ?>) parsed;
            }
        } catch (IOException | RuntimeException e) {
            // falls through to the 400 below
        }
        throw new Failure(400, "cuerpo JSON inválido");
    }

    private static byte[] read(Path file) throws IOException {
        try {
            return Files.readAllBytes(file);
        } catch (NoSuchFileException e) {
            throw new Failure(404, "no encontrado: " + file.getFileName());
        }
    }

    private static String type(String name) {
        if (name.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (name.endsWith(".webp")) {
            return "image/webp";
        }
        return "text/plain; charset=utf-8";
    }

    private static byte[] message(String text) {
        return JSON.toJson(Collections.singletonMap("message", text)).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class Failure extends IOException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
