/*
 * Stands in for the app's PHP API (places, events, likes, comments, users) and its sheet
 * script (slider, about): a small in-memory server for the tests and local runs, seeded from
 * seed.json beside it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Keeps all likes, comments and users only in memory, so they are lost when the process ends,
 * unlike the PHP API, whose scripts keep nothing between requests and so must store them. Any path
 * ending in /exec is read as the sheet script.
 */
public class ApiServer {

    private static final Gson GSON = new Gson();

    /** The in-memory store; lock it when changing it while the server runs. */
    public final Data data;
    private final HttpServer http;

    /** Places, slides, about items and events come from seed.json; the rest start empty. */
    public static class Data {
        public List<JsonObject> places, slider, about, events;
        public List<User> users = new ArrayList<>();
        /** Place no to the ids of the users who love it. */
        public Map<String, Set<Integer>> likes = new HashMap<>();
        public List<Comment> comments = new ArrayList<>();
        public int lastComment;
    }

    public static class User {
        public int id;
        public String email, name, last_name, url_image;
    }

    public static class Comment {
        public String no, id_tempat, komentar, waktu;
        public int id_user;
    }

    private ApiServer(int port) throws IOException {
        data = GSON.fromJson(new InputStreamReader(
                ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Data.class);
        // Event dates come from day offsets against the start day, so the now and next listings
        // hold events whatever day the server runs.
        LocalDate today = LocalDate.now();
        for (JsonObject e : data.events) {
            e.addProperty("mulai", today.plusDays(e.remove("mulai_offset").getAsLong()).toString());
            e.addProperty("selesai", today.plusDays(e.remove("selesai_offset").getAsLong()).toString());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 for a free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at http://127.0.0.1:" + server.getPort() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        if (body.hasNext()) {
            p.putAll(params(body.next()));
        }
        Object answer;
        int status;
        try {
            synchronized (data) {
                answer = answer(ex.getRequestURI().getPath(), p);
            }
            status = answer == null ? 404 : 200;
        } catch (RuntimeException e) {
            // A record the store cannot read fails the request, as a server error.
            answer = null;
            status = 500;
        }
        byte[] bytes = (answer == null ? "{}" : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String s) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private Object answer(String path, Map<String, String> p) {
        if (path.endsWith("/exec")) {
            String sheet = p.get("sheet");
            return "slider".equals(sheet) ? one("slider", data.slider)
                    : "about".equals(sheet) ? one("about", data.about) : null;
        }
        String today = LocalDate.now().toString();
        switch (path) {
            case "/data_tempat/top_destination.php": {
                int user = num(p, "id_user");
                return one("datatempat", data.places.stream()
                        .sorted(Comparator.comparing((JsonObject o) -> -loves(no(o)).size())
                                .thenComparing(o -> Integer.parseInt(no(o))))
                        .map(o -> place(o, user)).collect(Collectors.toList()));
            }
            case "/data_tempat/tempat_user_like.php": {
                int user = num(p, "id");
                return one("datatempat", data.places.stream().filter(o -> loves(no(o)).contains(user))
                        .map(o -> place(o, user)).collect(Collectors.toList()));
            }
            case "/data_event/event_next.php":
                return one("dataevent", data.events.stream()
                        .filter(e -> date(e, "mulai").compareTo(today) > 0).collect(Collectors.toList()));
            case "/data_event/event_now.php":
                return one("dataevent", data.events.stream().filter(e -> date(e, "mulai").compareTo(today) <= 0
                        && date(e, "selesai").compareTo(today) >= 0).collect(Collectors.toList()));
            case "/like/like_tempat.php": {
                JsonObject place = place(p.get("id_tempat"));
                int user = num(p, "id_user");
                if (place == null || user(user) == null) {
                    return reply(200, "Unknown place or user");
                }
                Set<Integer> loves = loves(no(place));
                if (loves.remove(user)) {
                    return reply(100, "Like removed");
                }
                loves.add(user);
                return reply(100, "Liked " + place.get("nama_tempat").getAsString());
            }
            case "/like/user_like_tempat.php":
                return one("love", loves(p.get("id_tempat")).stream().map(id -> {
                    User u = user(id);
                    Map<String, String> love = new LinkedHashMap<>();
                    love.put("name", u.name);
                    love.put("last_name", u.last_name);
                    love.put("url_image", u.url_image);
                    return love;
                }).collect(Collectors.toList()));
            case "/komentar/komentar_tempat.php":
                return one("komentar", data.comments.stream().filter(c -> c.id_tempat.equals(p.get("id_tempat")))
                        .map(c -> {
                            User u = user(c.id_user);
                            Map<String, String> out = new LinkedHashMap<>();
                            out.put("no", c.no);
                            out.put("id_user", String.valueOf(c.id_user));
                            out.put("name", u.name);
                            out.put("url_image", u.url_image);
                            out.put("komentar", c.komentar);
                            out.put("waktu", c.waktu);
                            return out;
                        }).collect(Collectors.toList()));
            case "/komentar/tambah_komentar.php": {
                String text = p.getOrDefault("komentar", "").trim();
                if (place(p.get("id_tempat")) == null || user(num(p, "id_user")) == null || text.isEmpty()) {
                    return reply(200, "Comment not added");
                }
                Comment c = new Comment();
                c.no = String.valueOf(++data.lastComment);
                c.id_tempat = p.get("id_tempat");
                c.id_user = num(p, "id_user");
                c.komentar = text;
                c.waktu = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
                data.comments.add(c);
                return reply(100, "Comment added");
            }
            case "/komentar/hapus_komentar.php":
                return data.comments.removeIf(c -> c.no.equals(p.get("no")) && c.id_tempat.equals(p.get("id_tempat"))
                        && c.id_user == num(p, "id_user"))
                        ? reply(100, "Comment deleted") : reply(200, "Comment not found or not yours");
            case "/user/create.php": {
                User u = data.users.stream().filter(x -> x.email.equals(p.get("email"))).findFirst().orElse(null);
                boolean created = u == null;
                if (created) {
                    u = new User();
                    u.id = data.users.size() + 1;
                    u.email = p.get("email");
                    data.users.add(u);
                }
                u.name = p.get("name");
                u.last_name = p.get("last_name");
                u.url_image = p.get("url_image");
                Map<String, Object> answer = reply(100, created ? "User created" : "User updated");
                answer.put("id", u.id);
                return answer;
            }
            default:
                return null;
        }
    }

    private JsonObject place(JsonObject o, int user) {
        JsonObject out = o.deepCopy();
        String no = no(o);
        out.addProperty("like", loves(no).contains(user));
        out.addProperty("jumlah_like", loves(no).size());
        out.addProperty("jumlah_komentar", data.comments.stream().filter(c -> c.id_tempat.equals(no)).count());
        return out;
    }

    private JsonObject place(String no) {
        return data.places.stream().filter(o -> no(o).equals(no)).findFirst().orElse(null);
    }

    private User user(int id) {
        return data.users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    private Set<Integer> loves(String no) {
        return data.likes.computeIfAbsent(no, k -> new LinkedHashSet<>());
    }

    private static String no(JsonObject o) {
        return o.get("no").getAsString();
    }

    private static String date(JsonObject e, String key) {
        return e.get(key).getAsString();
    }

    private static int num(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    private static Map<String, Object> reply(int code, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("response_code", code);
        map.put("message", message);
        return map;
    }
}
