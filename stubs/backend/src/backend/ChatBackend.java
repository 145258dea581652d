// Stand-in for the app's backend (https://api-host.example/ and https://chat-backend.example/), which
// can't be had here. A small HTTPS server on 127.0.0.1:443 that does the work of every endpoint the
// app calls (see ../shared/BACKEND.md): content comes from the files in stubs/backend/data, and what
// the app posts is kept in memory. A hosts file and a trust store given to the JVM point the app's
// host names at it (pom.xml, backend.jvm.args).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ChatBackend {
    /** Profiles in one answer of List_Profile_v2.php. */
    static final int PROFILE_BATCH = 8;

    private static ChatBackend running;

    final Path data;
    final Path media;
    /** Every username known from accounts, live announcements and messages, in order. */
    public final Set<String> users = new LinkedHashSet<>();
    public final List<Map<String, String>> accounts = new ArrayList<>();
    public final Set<String> live = new LinkedHashSet<>();
    /** Per receiver: the queued "sender<U>text<C>" messages. */
    public final Map<String, StringBuilder> queues = new HashMap<>();
    /** Chat room lines "ID<N>name<N>text". */
    public final List<String> room = Collections.synchronizedList(new ArrayList<>());
    /** What save_log.php stored: "REPORT: ..." or "CHATLOG: ...". */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    ChatBackend(Path data) {
        this.data = data;
        this.media = data.resolveSibling("media");
    }

    /** Starts the server once per JVM and returns it. */
    public static synchronized ChatBackend start() throws Exception {
        if (running != null) {
            return running;
        }
        String password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("backend.keystore"))) {
            keyStore.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        ChatBackend backend = new ChatBackend(Paths.get(System.getProperty("backend.data")));
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", backend::handle);
        server.start();
        running = backend;
        return backend;
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            // NetService joins "https://host/" and "/Dating/...", so the target reads "//Dating/...".
            String path = exchange.getRequestURI().toString().replaceAll("^/+", "").replaceAll("^Dating/", "");
            if (path.startsWith("media/")) {
                Path file = media.resolve(path.substring("media/".length())).normalize();
                if (!file.startsWith(media) || !Files.isRegularFile(file)) {
                    send(exchange, 404, new byte[0]);
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "video/mp4");
                send(exchange, 200, Files.readAllBytes(file));
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, String> params = parse(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            String answer;
            synchronized (this) {
                answer = answer(path, params);
            }
            if (answer == null) {
                send(exchange, 404, new byte[0]);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                send(exchange, 200, answer.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    String answer(String path, Map<String, String> p) throws IOException {
        switch (path) {
            case "List_Profile_v2.php": {
                List<String> profiles = lines("profiles.txt");
                int from = Math.max(0, number(p.get("FROM"), 0));
                List<String> batch = profiles.subList(Math.min(from, profiles.size()),
                        Math.min(from + PROFILE_BATCH, profiles.size()));
                return String.join("\n", batch);
            }
            case "chat_list.php":
            case "one_reply.php":
            case "two_reply.php":
            case "three_reply.php":
            case "stage.php":
            case "stage_video.php":
            case "stage_2_question.php":
            case "stage_2_hot_chat.php":
                return String.join("\n", lines(path.replace(".php", ".txt")));
            case "get_images.php":
                return pick("images.txt", number(p.get("CHATCOUNT"), 1));
            case "get_video.php":
                return pick("videos.txt", number(p.get("VIDEO_COUNT"), 1));
            case "get_number.php": {
                // A number for the first chats only, one each; later chats get none.
                List<String> numbers = lines("numbers.txt");
                int chat = number(p.get("CHATCOUNT"), 1);
                return chat >= 1 && chat <= numbers.size() ? numbers.get(chat - 1) : "";
            }
            case "ADS/get_Ads.php":
                return pick("ads.txt", 1);
            case "User_Account/create_user_account.php":
                accounts.add(new HashMap<>(p));
                users.add(p.getOrDefault("username", ""));
                return "ok";
            case "Chat_Room/Chat.php":
            case "Chat_Room/Chat.txt":
                return String.join("\n", room);
            case "Chat_Room/Add_Chat.php": {
                String id = String.valueOf(room.size() + 1);
                room.add(id + "<N>" + p.getOrDefault("NAME", "") + "<N>" + p.getOrDefault("CHAT", ""));
                return id;
            }
            case "Chat_Live/Add_Live_User.php":
                users.add(p.getOrDefault("username", ""));
                live.add(p.getOrDefault("username", ""));
                return "ok";
            case "Chat_Live/Remove_Live_User.php":
                live.remove(p.getOrDefault("username", ""));
                return "ok";
            case "Chat_Live/Get_Live_Users_List.php":
                return String.join("<USER>", live);
            case "Chat_Live/Get_All_Users_List.php":
                return String.join("<USER>", users);
            case "Chat_Live/Send_Message.php": {
                String sender = p.getOrDefault("sender_username", "");
                users.add(sender);
                queues.computeIfAbsent(p.getOrDefault("receiver_username", ""), k -> new StringBuilder())
                        .append(sender).append("<U>").append(p.getOrDefault("message", "")).append("<C>");
                return "ok";
            }
            case "Chat_Live/Receive_Message.php": {
                StringBuilder queue = queues.remove(p.getOrDefault("username", ""));
                return queue == null ? "" : queue.toString();
            }
            case "save_log.php":
                for (String key : new String[]{"REPORT", "CHATLOG"}) {
                    if (p.containsKey(key)) {
                        logs.add(key + ": " + p.get(key));
                    }
                }
                return "received";
            default:
                return null;
        }
    }

    /** Line (n - 1) of a data file, counted round when n is past the end. */
    String pick(String file, int n) throws IOException {
        List<String> lines = lines(file);
        return lines.isEmpty() ? "" : lines.get(Math.floorMod(n - 1, lines.size()));
    }

    List<String> lines(String file) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.isBlank()) {
                lines.add(line);
            }
        }
        return lines;
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Reads a form-encoded body (Net_API) or a multipart one (Net_Api's Retrofit services). */
    static Map<String, String> parse(String contentType, byte[] body) {
        Map<String, String> params = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split) {
                    continue;
                }
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                params.put(name.group(1), utf8(value));
            }
        } else {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
