/*
 * Stands in for the story REST API server that api/StoryApi.kt talks to (that server can't be had
 * here). It serves the seven routes of StoryApi from the sample catalogue in stubs/catalogue, plus
 * the catalogue's media files (media/**) and the settings web pages (pages/*.html).
 *
 * Catalogue conventions: a string "asset:<folder>/<file>" stands for an asset and is answered as an
 * asset object (url on this server, SHA-1 hash and size of the file; images are picked among their
 * name@Nx variants by displayScale). Asset type codes (app.story.AssetType): img 0, video 1, audio 2,
 * lottie 3. Story status: 0 draft, 1 active, 2 inactive. Episode content enums are kept in the
 * catalogue as the app's adapters read them (names for chat, note and sub-item types; numbers for
 * transition and sequence item types).
 *
 * Every /v3 route wants the app's token, the string resource api_token in src/main/res/values/strings.xml,
 * as "Authorization: Bearer <token>" (401 otherwise); POST users answers {"userId"} of the new user;
 * unknown ids answer 404.
 *
 * Start on its own (after mvn test-compile; see README): java -cp "target/classes:$(cat target/classpath.txt)"
 *   com.veltelio.after11pm.stub.StoryServer [port] [catalogue dir]
 */
package com.veltelio.after11pm.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves a JSON API from the files of a catalogue directory, using the JDK's HTTP server bound to
 * 127.0.0.1. Each request goes through handle. Paths under media/ or pages/ are sent as plain
 * files. Any other path must match ROUTE and carry the Bearer token read from strings.xml at
 * construction, and is then dispatched to a route method. The catalogue JSON is read again on
 * every request, so edits to its files show up without a restart. Created users, feedback and user
 * updates exist only in memory, for as long as this instance lives.
 */
public final class StoryServer {
    private static final Pattern ROUTE = Pattern.compile(
            "/v3/(feed|stories|story_groups|episodes|users|feedback)(?:/([A-Za-z0-9_-]+))?(/stories)?(\\.json)?");
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final Map<String, Integer> ASSET_TYPES = Map.of("img", 0, "video", 1, "audio", 2, "lottie", 3);

    private final Path catalogue;
    private final HttpServer http;
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final String appToken;
    private final List<Map<String, Object>> feedback = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> userUpdates = new CopyOnWriteArrayList<>();

    public StoryServer(int port, Path catalogue) throws IOException {
        this.catalogue = catalogue;
        Matcher token = Pattern.compile("<string name=\"api_token\"[^>]*>([^<]*)</string>")
                .matcher(Files.readString(Path.of("src", "main", "res", "values", "strings.xml")));
        if (!token.find()) throw new IOException("no api_token in strings.xml");
        this.appToken = token.group(1);
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the given port (0 = any free one) with the catalogue of this checkout. */
    public static StoryServer start(int port) throws IOException {
        return new StoryServer(port, Path.of("stubs", "catalogue"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The feedback bodies posted so far, oldest first. */
    public List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The bodies of the user updates (PUT / PATCH users/{id}) received so far, oldest first, each with its "userId". */
    public List<Map<String, Object>> userUpdates() {
        return new ArrayList<>(userUpdates);
    }

    /** The stored fields of a created user, or null. */
    public Map<String, Object> user(String userId) {
        return users.get(userId);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = args.length > 1 ? Path.of(args[1]) : Path.of("stubs", "catalogue");
        System.out.println("Story server stand-in at " + new StoryServer(port, dir).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/") || path.startsWith("/pages/")) {
                serveFile(exchange, path.substring(1));
                return;
            }
            Matcher route = ROUTE.matcher(path);
            if (!route.matches()) {
                send(exchange, 404, null);
                return;
            }
            String kind = route.group(1);
            String id = route.group(2);
            String method = exchange.getRequestMethod();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (!appToken.equals(bearer(exchange))) {
                send(exchange, 401, Map.of("error", "missing or unknown Bearer token"));
                return;
            }
            if (kind.equals("users") && id == null && method.equals("POST")) {
                createUser(exchange);
                return;
            }
            Object answer;
            switch (kind + (id == null ? "" : "/id") + (route.group(3) == null ? "" : "/stories") + ":" + method) {
                case "feed:GET": answer = feed(query); break;
                case "story_groups/id/stories:GET": answer = groupStories(id, query); break;
                case "stories/id:GET": answer = story(id, query); break;
                case "episodes/id:GET": answer = episode(id, query); break;
                case "users/id:PUT":
                case "users/id:PATCH":
                    answer = updateUser(exchange, id);
                    break;
                case "feedback:POST":
                    feedback.add(body(exchange));
                    send(exchange, 204, null);
                    return;
                default:
                    send(exchange, 405, null);
                    return;
            }
            // A route method returns null for an unknown id, and that null becomes the 404 here.
            if (answer == null) send(exchange, 404, Map.of("error", kind + " " + id + " not found"));
            else send(exchange, 200, answer);
        } catch (IllegalArgumentException e) {
            send(exchange, 400, Map.of("error", String.valueOf(e.getMessage())));
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, Map.of("error", String.valueOf(e)));
        }
    }

    // --- routes ---

    private Map<String, Object> feed(Map<String, String> query) throws IOException {
        Map<String, Object> feed = map(read("feed.json"));
        int perGroup = (int) number(query, "storiesPerGroup", 0);
        List<Object> items = new ArrayList<>();
        for (Object each : list(feed.get("items"))) {
            Map<String, Object> item = new LinkedHashMap<>(map(each));
            if ("story_group".equals(item.get("contentType"))) {
                List<Object> stories = shortStories(list(item.get("stories")), query);
                // With storiesPerGroup=2 and five visible stories, only the first two are sent. A
                // value of 0, or no value at all, keeps them all.
                item.put("stories", perGroup > 0 && stories.size() > perGroup ? stories.subList(0, perGroup) : stories);
            } else if ("banner_group".equals(item.get("contentType"))) {
                List<Object> banners = new ArrayList<>();
                for (Object banner : list(item.get("banners"))) {
                    if (!Boolean.TRUE.equals(map(banner).get("isSensitive")) || flag(query, "includeSensitiveStories")) {
                        banners.add(banner);
                    }
                }
                item.put("banners", banners);
            }
            items.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>(feed);
        answer.put("items", items);
        return map(assets(answer, query));
    }

    private Object groupStories(String groupId, Map<String, String> query) throws IOException {
        for (Object item : list(map(read("feed.json")).get("items"))) {
            if (groupId.equals(map(item).get("itemId")) && "story_group".equals(map(item).get("contentType"))) {
                return assets(Map.of("stories", shortStories(list(map(item).get("stories")), query)), query);
            }
        }
        return null;
    }

    private Object story(String storyId, Map<String, String> query) throws IOException {
        Map<String, Object> story = stories().get(storyId);
        return story == null ? null : assets(withCounts(story), query);
    }

    private Object episode(String episodeId, Map<String, String> query) throws IOException {
        Path file = catalogue.resolve("episodes").resolve(episodeId + ".json");
        return Files.exists(file) ? assets(JSON.fromJson(Files.readString(file)), query) : null;
    }

    private void createUser(HttpExchange exchange) throws IOException {
        Map<String, Object> user = new LinkedHashMap<>(body(exchange));
        String userId = UUID.randomUUID().toString();
        user.put("userId", userId);
        users.put(userId, user);
        send(exchange, 201, Map.of("userId", userId));
    }

    private Object updateUser(HttpExchange exchange, String userId) throws IOException {
        Map<String, Object> user = users.get(userId);
        if (user == null) return null;
        Map<String, Object> update = new LinkedHashMap<>(body(exchange));
        update.put("userId", userId);
        userUpdates.add(update);
        // Fields sent as null are kept in the logged update but do not clear the stored value.
        update.forEach((key, value) -> {
            if (value != null) user.put(key, value);
        });
        return user;
    }

    // --- catalogue ---

    /** The short form of each listed story that the query's include flags let through. */
    private List<Object> shortStories(List<Object> storyIds, Map<String, String> query) throws IOException {
        Map<String, Map<String, Object>> stories = stories();
        List<Object> answer = new ArrayList<>();
        for (Object storyId : storyIds) {
            Map<String, Object> story = stories.get(storyId);
            if (story == null || !visible(story, query)) continue;
            Map<String, Object> shortStory = withCounts(story);
            shortStory.keySet().removeAll(List.of("seasons", "likes", "reads"));
            answer.add(shortStory);
        }
        return answer;
    }

    private static boolean visible(Map<String, Object> story, Map<String, String> query) {
        long status = ((Number) story.get("status")).longValue();
        if (status == 0 && !flag(query, "includeDraftStories")) return false;
        if (status == 2 && !flag(query, "includeInactiveStories")) return false;
        return !Boolean.TRUE.equals(story.get("isSensitive")) || flag(query, "includeSensitiveStories");
    }

    private static Map<String, Object> withCounts(Map<String, Object> story) {
        Map<String, Object> answer = new LinkedHashMap<>(story);
        List<Object> seasons = list(story.get("seasons"));
        long episodes = 0;
        for (Object season : seasons) episodes += list(map(season).get("episodes")).size();
        answer.put("seasonsCount", (long) seasons.size());
        answer.put("episodesCount", episodes);
        return answer;
    }

    private Map<String, Map<String, Object>> stories() throws IOException {
        Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
        for (Object story : list(read("stories.json"))) byId.put((String) map(story).get("storyId"), map(story));
        return byId;
    }

    /** Copies the tree with each "asset:" string replaced by the asset object of its file. */
    private Object assets(Object value, Map<String, String> query) throws IOException {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) copy.put((String) e.getKey(), assets(e.getValue(), query));
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) copy.add(assets(item, query));
            return copy;
        }
        if (value instanceof String && ((String) value).startsWith("asset:")) {
            return asset(((String) value).substring("asset:".length()), number(query, "displayScale", 1));
        }
        return value;
    }

    private Map<String, Object> asset(String name, double displayScale) throws IOException {
        String folder = name.substring(0, name.indexOf('/'));
        String file = name;
        double scale = 1;
        int dot = name.lastIndexOf('.');
        // Images come as name@Nx variants: the smallest N that covers the display scale, else the largest.
        for (int n = 1; n <= 4; n++) {
            String variant = name.substring(0, dot) + "@" + n + "x" + name.substring(dot);
            if (Files.exists(media(variant)) && (scale < displayScale || file.equals(name))) {
                file = variant;
                scale = n;
            }
        }
        byte[] bytes = Files.readAllBytes(media(file));
        Map<String, Object> asset = new LinkedHashMap<>();
        asset.put("assetId", file.substring(file.lastIndexOf('/') + 1));
        asset.put("type", ASSET_TYPES.getOrDefault(folder, -1));
        asset.put("url", baseUrl() + "media/" + file);
        asset.put("hash", sha1(bytes));
        asset.put("size", (long) bytes.length);
        asset.put("scale", scale);
        return asset;
    }

    private Path media(String file) {
        return catalogue.resolve("media").resolve(file);
    }

    private Object read(String file) throws IOException {
        return JSON.fromJson(Files.readString(catalogue.resolve(file)));
    }

    // --- HTTP ---

    private void serveFile(HttpExchange exchange, String relative) throws IOException {
        Path file = catalogue.resolve(relative).normalize();
        // Normalizing and then checking the prefix keeps ".." segments from reaching files outside
        // the catalogue.
        if (!file.startsWith(catalogue.normalize()) || !Files.isRegularFile(file)) {
            send(exchange, 404, null);
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().add("Content-Type", type != null ? type
                : relative.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, Object json) throws IOException {
        if (json == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = JSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object body = JSON.fromJson(text);
        if (!(body instanceof Map)) throw new IllegalArgumentException("JSON object expected");
        return map(body);
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()) : "";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static boolean flag(Map<String, String> query, String name) {
        String value = query.get(name);
        return "1".equals(value) || "true".equals(value);
    }

    private static double number(Map<String, String> query, String name, double fallback) {
        try {
            return query.containsKey(name) ? Double.parseDouble(query.get(name)) : fallback;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a number");
        }
    }

    /** Hex SHA-1 written the way the app's AssetCache writes the hash of a download (no leading zeros). */
    private static String sha1(byte[] bytes) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(bytes)).toString(16);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        // A missing key reads as an empty list, so a story without seasons counts 0 seasons and 0
        // episodes.
        return value == null ? List.of() : (List<Object>) value;
    }
}
