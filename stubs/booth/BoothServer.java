/*
 * Stand-in for the app's PHP server (login_api.php, videoUpload_api.php and the voters' photos),
 * which can't be had here. It serves on 127.0.0.1, starts from the sample users and voters in
 * booth-data.json beside it, keeps in memory what it is sent and answers from that. As the app
 * reads its answers, "error": true means it did what was asked and "error": false that it refused.
 */
package booth;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoothServer {
    /** The params of the last request of each apicall, for a test to see what reached the server. */
    public static final Map<String, Map<String, String>> received = new HashMap<>();

    private static HttpServer server;
    private static String base;
    private static List<JSONObject> users, voters, voterBank;
    private static final List<JSONObject> complaints = new ArrayList<>();
    private static final Map<String, byte[]> videos = new HashMap<>();

    /**
     * Serves on 127.0.0.1 at port (0: any free one) from the sample data, and returns the base URL.
     * A server that an earlier call started stops, and what it was sent is forgotten.
     */
    public static synchronized String start(int port) {
        try {
            if (server != null) {
                server.stop(0);
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            JSONObject data = new JSONObject(new String(read(BoothServer.class.getResourceAsStream("booth-data.json")), StandardCharsets.UTF_8));
            users = list(data.getJSONArray("users"));
            voters = list(data.getJSONArray("voters"));
            voterBank = list(data.getJSONArray("voter_bank"));
            for (JSONObject voter : voters) {
                withImage(voter);
            }
            for (JSONObject voter : voterBank) {
                withImage(voter);
            }
            received.clear();
            complaints.clear();
            videos.clear();
            server.createContext("/", BoothServer::handle);
            server.start();
            return base;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        try {
            if (path.startsWith("/images/")) {
                reply(exchange, "image/png", read(BoothServer.class.getResourceAsStream("photo.png")));
            } else if (videos.containsKey(path)) {
                reply(exchange, "application/octet-stream", videos.get(path));
            } else if (path.endsWith("/videoUpload_api.php")) {
                reply(exchange, "application/json", upload(exchange.getRequestHeaders().getFirst("Content-Type"), body).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                String query = exchange.getRequestURI().getQuery();
                String apicall = query == null ? "" : form(query).getOrDefault("apicall", "");
                Map<String, String> params = form(new String(body, StandardCharsets.UTF_8));
                JSONObject answer;
                synchronized (BoothServer.class) {
                    received.put(apicall, params);
                    answer = answer(apicall, params);
                }
                reply(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            reply(exchange, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject answer(String apicall, Map<String, String> p) throws JSONException {
        switch (apicall) {
            case "login":
                for (JSONObject user : users) {
                    if (user.getString("mobile").equals(p.get("mobile")) && user.getString("password").equals(p.get("password"))) {
                        return done("Login successful").put("user", user);
                    }
                }
                return refused("Invalid mobile number or password");
            case "Update":
                JSONObject user = find(users, p.get("voter_id"));
                if (user == null) {
                    return refused("No such user");
                }
                for (String key : new String[] {"name", "mobile", "email", "address", "designation"}) {
                    user.put(key, p.get(key));
                }
                return done("Profile updated successfully");
            case "Voters":
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject voter : p.containsKey("voter_bank") ? voterBank : voters) {
                    if (p.containsKey("voter_bank") ? p.get("voter_bank").isEmpty() || is(voter, "part_no", p.get("voter_bank"))
                            : p.containsKey("booth_no") ? is(voter, "part_no", p.get("booth_no"))
                            : p.containsKey("parent_id") ? inFamily(voter, p.get("parent_id"))
                            : is(voter, "updated_by", p.get("updated_by"))) {
                        found.add(voter);
                    }
                }
                return new JSONObject().put("voters", new JSONArray(found));
            case "ImpVoters":
                JSONArray heads = new JSONArray();
                for (JSONObject voter : voters) {
                    if (is(voter, "part_no", p.get("booth_no")) && voter.optString("parent_id").isEmpty()) {
                        int count = 0;
                        for (JSONObject member : voters) {
                            count += inFamily(member, voter.getString("voter_id")) ? 1 : 0;
                        }
                        // parent_id here is the id that the family's members carry.
                        heads.put(new JSONObject(voter.toString()).put("count", String.valueOf(count)).put("parent_id", voter.getString("voter_id")));
                    }
                }
                return new JSONObject().put("voters", heads);
            case "ChildDetailsVoterUpdate":
                JSONObject child = find(voters, p.get("childid"));
                if (child == null) {
                    return refused("No such voter");
                }
                child.put("status", "1").put("single_influence", p.get("voterint")).put("mobile", p.get("mobile"))
                        .put("relationship", p.get("relationship")).put("email", p.get("email"))
                        .put("updated_by", p.get("updated_voter_id")).put("voterdata", p.get("voterdata"))
                        .put("voterdelete", p.get("voterdelete"));
                return done("Voter details updated");
            case "AddNewVoterBank":
                if (find(voterBank, p.get("Voter_Id")) != null) {
                    return refused("Voter ID " + p.get("Voter_Id") + " is already in the voter bank");
                }
                JSONObject added = new JSONObject();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    added.put(e.getKey().toLowerCase(), e.getValue());
                }
                added.put("part_no", p.get("Booth_No")).put("area", p.get("Cross")).put("single_influence", p.get("Status"))
                        .put("status", "0").put("voted", "0").put("parent_id", "");
                voterBank.add(0, withImage(added));
                return done("Voter added to the voter bank");
            case "UploadComplaint":
                if (p.getOrDefault("complaint", "").trim().isEmpty()) {
                    return refused("Please enter the complaint");
                }
                complaints.add(new JSONObject(p));
                return done("Complaint sent");
            default:
                return refused("Unknown apicall " + apicall);
        }
    }

    /** Keeps the one file of a multipart/form-data upload and answers where it is served and its size. */
    private static synchronized JSONObject upload(String contentType, byte[] body) throws JSONException {
        Matcher boundary = Pattern.compile("boundary=(\\S+)").matcher(String.valueOf(contentType));
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(text);
        int start = text.indexOf("\r\n\r\n");
        if (!boundary.find() || !name.find() || start < 0) {
            return refused("No video was sent");
        }
        int end = text.indexOf("\r\n--" + boundary.group(1), start + 4);
        byte[] video = Arrays.copyOfRange(body, start + 4, end < 0 ? body.length : end);
        String path = "/videos/" + (videos.size() + 1) + "-" + name.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
        videos.put(path, video);
        return done("Video uploaded").put("url", base + path).put("size", video.length);
    }

    private static boolean is(JSONObject voter, String key, String value) {
        return voter.optString(key).equals(value);
    }

    /** A member deleted through a review stays on record but leaves its family. */
    private static boolean inFamily(JSONObject voter, String parentId) {
        return is(voter, "parent_id", parentId) && !is(voter, "voterdata", "Delete");
    }

    private static JSONObject find(List<JSONObject> records, String voterId) {
        for (JSONObject record : records) {
            if (is(record, "voter_id", voterId)) {
                return record;
            }
        }
        return null;
    }

    private static JSONObject withImage(JSONObject voter) throws JSONException {
        return voter.put("image", base + "/images/" + voter.optString("voter_id") + ".png");
    }

    private static JSONObject done(String message) throws JSONException {
        return new JSONObject().put("error", true).put("message", message);
    }

    private static JSONObject refused(String message) throws JSONException {
        return new JSONObject().put("error", false).put("message", message);
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params = new HashMap<>();
        for (String pair : encoded.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private static void reply(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
