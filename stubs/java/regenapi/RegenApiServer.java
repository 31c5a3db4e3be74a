// Stand-in for the REGEN publications GraphQL API (https://api.example/REGEN_api/public/graphql) and
// the files it links to: a small HTTP server on loopback that answers the GraphQL operations the app
// sends from the data files in stubs/regen (the system property "regen.data.dir" names another
// folder). start() serves it and sets the system property "regen.api.url" to its GraphQL URL, which
// the app's GraphQL clients read. Paths in the data that start with "/" (thumbnails, PDFs) are
// answered as absolute URLs on the host the request came to, and served from stubs/regen/files.
package regenapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class RegenApiServer {
    public static final String URL_PROPERTY = "regen.api.url";
    public static final String PATH = "/REGEN_api/public/graphql";
    private static final String FILES = "/REGEN_api/files/";
    private static HttpServer server;

    private RegenApiServer() {
    }

    /** Serves the API once per class loader and points the app's clients at it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext(PATH, RegenApiServer::graphql);
            server.createContext(FILES, RegenApiServer::file);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "regen-api");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    private static File dataDir() {
        return new File(System.getProperty("regen.data.dir", "stubs/regen"));
    }

    private static void graphql(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject variables = request.optJSONObject("variables");
            GraphQlDocument document = new GraphQlDocument(request.getString("query"),
                    variables == null ? new JSONObject() : variables);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            JSONObject data = new JSONObject();
            for (GraphQlDocument.Field field : document.selection) {
                // Root fields resolve one after another, and a failure in any of them discards
                // those already done, so no partial data comes back alongside field errors as
                // GraphQL allows.
                data.put(field.key(), project(resolve(field), field.selection, base));
            }
            answer.put("data", data);
        } catch (IOException | JSONException | IllegalArgumentException e) {
            try {
                answer.put("errors", new JSONArray().put(new JSONObject().put("message", String.valueOf(e.getMessage()))));
                // Every failure, whether in parsing, in validation or in reading a data file,
                // gives one bare message, a null data entry and HTTP 200. The GraphQL spec leaves
                // the data entry out when the error comes before execution.
                answer.put("data", JSONObject.NULL);
            } catch (JSONException impossible) {
                throw new IllegalStateException(impossible);
            }
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The root fields of the schema, answered from the data files. */
    private static Object resolve(GraphQlDocument.Field field) throws IOException, JSONException {
        switch (field.name) {
            case "publicationRecent":
                return new JSONObject().put("records", first(latest(), field.intArg("limit", Integer.MAX_VALUE)));
            case "todasPublicacionesConLimite":
                return first(latest(), field.intArg("limite", Integer.MAX_VALUE));
            case "articles":
                return first(toList(read("articles.json")), field.intArg("limit", Integer.MAX_VALUE));
            case "communities":
                return read("communities.json");
            case "itemsTodos": {
                List<Object> all = latest();
                int perPage = Math.max(1, field.intArg("first", 10));
                int page = Math.max(1, field.intArg("page", 1));
                List<Object> items = all.subList(Math.min(all.size(), (page - 1) * perPage), Math.min(all.size(), page * perPage));
                JSONObject info = new JSONObject().put("total", all.size()).put("count", items.size())
                        .put("currentPage", page).put("hasMorePages", page * perPage < all.size());
                return new JSONObject().put("paginatorInfo", info).put("data", new JSONArray(items));
            }
            default:
                throw new IllegalArgumentException("Cannot query field \"" + field.name + "\" on type \"Query\".");
        }
    }

    /** The publications, most recently accessioned first. */
    private static List<Object> latest() throws IOException, JSONException {
        List<Object> list = toList(read("publications.json"));
        list.sort((a, b) -> ((JSONObject) b).optString("accesioned_date").compareTo(((JSONObject) a).optString("accesioned_date")));
        return list;
    }

    private static JSONArray first(List<Object> all, int limit) {
        return new JSONArray(all.subList(0, Math.max(0, Math.min(limit, all.size()))));
    }

    private static List<Object> toList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }

    private static JSONArray read(String name) throws IOException, JSONException {
        File file = new File(dataDir(), name);
        return (JSONArray) new JSONTokener(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).nextValue();
    }

    /** Keeps the selected fields only, in the order asked. */
    private static Object project(Object value, List<GraphQlDocument.Field> selection, String base) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return JSONObject.NULL;
        }
        if (value instanceof JSONArray) {
            JSONArray out = new JSONArray();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                out.put(project(((JSONArray) value).get(i), selection, base));
            }
            return out;
        }
        // An object field asked for with no sub-selection comes back whole here, where GraphQL
        // rejects that query as invalid.
        if (selection == null) {
            return value instanceof String && ((String) value).startsWith("/") ? base + value : value;
        }
        JSONObject object = (JSONObject) value;
        JSONObject out = new JSONObject();
        for (GraphQlDocument.Field field : selection) {
            // A field the record lacks reads as null instead of failing validation, as a field
            // unknown to the schema would under GraphQL.
            out.put(field.key(), project(object.opt(field.name), field.selection, base));
        }
        return out;
    }

    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        File file = new File(new File(dataDir(), "files"), name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
