// Stand-in for the app's backend (api.php): answers every request method from an in-memory store seeded from data.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Started in-process on 127.0.0.1 and a free port; the app posts a multipart form to url() + "api.php". */
public final class ApiServer {
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]+)?\"");

    private HttpServer http;
    private final JSONObject config;
    private final List<JSONObject> users, categories, videos, banners, sections, notifications;
    private final Set<String> favourites = new HashSet<>();                 // user id + ":" + video id
    private final Map<String, Map<String, Integer>> ratings = new HashMap<>(); // video id -> user id -> rate
    private final Set<String> removedNotifications = new HashSet<>();       // user id + ":" + notification id
    private final Map<String, Set<String>> playlists = new LinkedHashMap<>(); // user id + ":" + name -> video ids
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextUserId;

    public ApiServer() {
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            config = data.getJSONObject("config");
            users = list(data, "users");
            categories = list(data, "categories");
            videos = list(data, "videos");
            banners = list(data, "banners");
            sections = list(data, "home_sections");
            notifications = list(data, "notifications");
            for (JSONObject f : list(data, "favourites")) favourites.add(f.getString("user_id") + ":" + f.getString("video_id"));
            for (JSONObject r : list(data, "ratings")) rates(r.getString("video_id")).put(r.getString("user_id"), r.getInt("rate"));
            for (JSONObject u : users) nextUserId = Math.max(nextUserId, u.getInt("user_id") + 1);
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/backend/data.json", e);
        }
    }

    public ApiServer start() throws java.io.IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        int code = 200;
        try {
            if (path.startsWith("/images/")) {
                synchronized (this) {
                    out = images.get(path.substring(8));
                }
                if (out == null) {
                    out = new byte[0];
                    code = 404;
                }
            } else if (path.equals("/api.php") && ex.getRequestMethod().equals("POST")) {
                Map<String, String> form = new HashMap<>();
                byte[][] file = new byte[1][];
                String boundary = MediaType.get(ex.getRequestHeaders().getFirst("Content-Type")).parameter("boundary");
                try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(ex.getRequestBody())), boundary)) {
                    for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                        String disposition = part.headers().get("Content-Disposition");
                        Matcher name = NAME.matcher(disposition);
                        Matcher fileName = FILE.matcher(disposition);
                        byte[] bytes = part.body().readByteArray();
                        if (fileName.find()) {
                            file[0] = bytes;
                            form.put("image_ext", fileName.group(1) == null ? ".jpg" : fileName.group(1));
                        } else if (name.find()) {
                            form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                        }
                    }
                }
                synchronized (this) {
                    out = new JSONObject().put("LANTEVIK_APP", answer(form, file[0])).toString().getBytes(StandardCharsets.UTF_8);
                }
            } else {
                out = new byte[0];
                code = 404;
            }
        } catch (Exception e) {
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            code = 500;
        }
        ex.getResponseHeaders().set("Content-Type", code == 200 && path.startsWith("/images/") ? "image/*" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(out);
        }
    }

    private Object answer(Map<String, String> f, byte[] image) throws JSONException {
        String method = f.getOrDefault("method_name", ""), id = f.getOrDefault("id", ""), uid = f.getOrDefault("user_id", "");
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
        } catch (NumberFormatException ignored) {
        }
        JSONObject user = find(users, "user_id", uid), video = find(videos, "id", id);
        switch (method) {
            case "app_config":
                return new JSONArray().put(new JSONObject(config.toString()).put("success", "1"));
            case "app_status":
                return uid.isEmpty() || user != null ? msg("1", "Welcome") : msg("-2", "This account no longer exists. Please sign in again.");
            case "get_home": {
                JSONArray slider = new JSONArray();
                for (JSONObject b : banners) {
                    slider.put(new JSONObject().put("bid", b.getString("bid")).put("banner_title", b.getString("banner_title"))
                            .put("banner_info", b.getString("banner_info")).put("banner_image", b.getString("banner_image")));
                }
                JSONArray homeSections = new JSONArray();
                for (JSONObject s : sections) {
                    homeSections.put(new JSONObject().put("home_id", s.getString("home_id")).put("home_title", s.getString("home_title"))
                            .put("home_type", s.getString("home_type")).put("home_content", videoPage(byIds(s.getJSONArray("videos")), 1, uid)));
                }
                return new JSONObject().put("slider", slider).put("latest_video", videoPage(latest(), 1, uid))
                        .put("trending_video", videoPage(trending(), 1, uid)).put("home_sections", homeSections);
            }
            case "get_latest":
                return videoPage(latest(), page, uid);
            case "get_trending":
                return videoPage(trending(), page, uid);
            case "get_recent": {
                JSONArray recent = new JSONArray();
                for (String vid : id.split(",")) recent.put(vid.trim());
                return videoPage(byIds(recent), page, uid);
            }
            case "get_favourite": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject v : latest()) if (favourites.contains(uid + ":" + v.getString("id"))) list.add(v);
                return videoPage(list, page, uid);
            }
            case "cat_video": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject v : latest()) if (v.getString("cat_id").equals(f.getOrDefault("cat_id", ""))) list.add(v);
                return videoPage(list, page, uid);
            }
            case "banner_video": {
                JSONObject banner = find(banners, "bid", id);
                return banner == null ? msg("0", "Banner not found") : videoPage(byIds(banner.getJSONArray("videos")), page, uid);
            }
            case "home_collections": {
                JSONObject section = find(sections, "home_id", id);
                return section == null ? msg("0", "Section not found") : videoPage(byIds(section.getJSONArray("videos")), page, uid);
            }
            case "cat_list": {
                JSONArray out = new JSONArray();
                for (JSONObject c : page(categories, page)) out.put(c);
                return out;
            }
            case "video_details": {
                if (video == null) return new JSONObject().put("video", new JSONArray()).put("related", new JSONArray());
                video.put("total_views", video.getInt("total_views") + 1);
                Map<String, Integer> r = rates(id);
                JSONObject details = record(video, uid).put("video_description", video.getString("video_description"))
                        .put("rate_avg", average(id)).put("total_rate", String.valueOf(r.size()))
                        .put("user_rate", String.valueOf(r.getOrDefault(uid, 0))).put("video_type", video.getString("video_type"))
                        .put("video_image", "").put("total_share", video.getString("total_share"));
                List<JSONObject> related = new ArrayList<>();
                for (JSONObject v : latest()) {
                    if (v != video && v.getString("cat_id").equals(video.getString("cat_id"))) related.add(v);
                }
                return new JSONObject().put("video", new JSONArray().put(details)).put("related", videoPage(related, 1, uid));
            }
            case "video_rating": {
                if (video == null) return msg("0", "Video not found");
                Map<String, Integer> r = rates(id);
                String rate = f.getOrDefault("rate", ""), text = "Your rating";
                if (!rate.isEmpty()) {
                    if (user == null) return msg("0", "Please sign in to rate");
                    r.put(uid, Math.max(1, Math.min(5, (int) Float.parseFloat(rate))));
                    text = "Thanks for rating";
                }
                return new JSONArray().put(new JSONObject().put("success", "1").put("MSG", text).put("message", text)
                        .put("rate_avg", average(id)).put("total_rate", String.valueOf(r.size()))
                        .put("user_rate", String.valueOf(r.getOrDefault(uid, 0))));
            }
            case "favourite_post": {
                if (video == null || user == null) return msg("0", video == null ? "Video not found" : "Please sign in");
                if (favourites.remove(uid + ":" + id)) return msg("1", "Removed from Favourite");
                favourites.add(uid + ":" + id);
                return msg("1", "Added to Favourite");
            }
            case "playlist_post": {
                String name = f.getOrDefault("extra", "");
                if (video == null || user == null || name.isEmpty()) return msg("0", user == null ? "Please sign in" : "Video or playlist missing");
                return playlists.computeIfAbsent(uid + ":" + name, k -> new HashSet<>()).add(id)
                        ? msg("1", "Added to playlist " + name) : msg("0", "Already in playlist " + name);
            }
            case "get_notification": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject n : notifications) if (!removedNotifications.contains(uid + ":" + n.getString("id"))) list.add(n);
                JSONArray out = new JSONArray();
                for (JSONObject n : page(list, page)) out.put(n);
                return out;
            }
            case "remove_notification":
                return find(notifications, "id", id) != null && removedNotifications.add(uid + ":" + id)
                        ? msg("1", "Notification removed") : msg("0", "Notification not found");
            case "user_login": {
                JSONObject u = find(users, "user_email", f.getOrDefault("email", "").trim());
                if (u == null || !"Normal".equals(u.getString("type")) || !u.getString("password").equals(f.getOrDefault("password", ""))) {
                    return msg("0", "Email or password is incorrect");
                }
                return new JSONArray().put(new JSONObject().put("success", "1").put("MSG", "Login successfully")
                        .put("user_id", u.getString("user_id")).put("user_name", u.getString("user_name")).put("user_phone", u.getString("user_phone"))
                        .put("user_gender", u.getString("user_gender")).put("profile_img", u.getString("profile_img")));
            }
            case "user_register": {
                String email = f.getOrDefault("email", "").trim(), type = f.getOrDefault("type", "Normal");
                JSONObject u = find(users, "user_email", email);
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return msg("0", "Invalid email format");
                if (u != null && !(type.equals("Google") && type.equals(u.getString("type")))) return msg("0", "Email address already used");
                String text = "Login successfully";
                if (u == null) {
                    if (type.equals("Normal") && f.getOrDefault("password", "").isEmpty()) return msg("0", "Password is required");
                    u = new JSONObject().put("user_id", String.valueOf(nextUserId++)).put("user_name", f.getOrDefault("name", ""))
                            .put("user_email", email).put("password", f.getOrDefault("password", "")).put("user_phone", f.getOrDefault("phone", ""))
                            .put("user_gender", f.getOrDefault("gender", "")).put("profile_img", "").put("auth_id", f.getOrDefault("auth_id", "")).put("type", type);
                    users.add(u);
                    if (image != null) saveImage(u, image, f);
                    text = "Registration successful";
                }
                return new JSONArray().put(new JSONObject().put("success", "1").put("MSG", text).put("user_id", u.getString("user_id"))
                        .put("user_name", u.getString("user_name")).put("auth_id", u.getString("auth_id")).put("user_email", email));
            }
            case "user_profile":
                if (user == null) {
                    return new JSONArray().put(new JSONObject().put("success", "0").put("MSG", "User not found").put("user_id", uid)
                            .put("user_name", "").put("user_email", ""));
                }
                return new JSONArray().put(new JSONObject().put("success", "1").put("user_id", uid).put("user_name", user.getString("user_name"))
                        .put("user_email", user.getString("user_email")).put("user_phone", user.getString("user_phone"))
                        .put("user_gender", user.getString("user_gender")).put("profile_img", user.getString("profile_img")));
            case "edit_profile": {
                if (user == null) return msg("0", "User not found");
                String email = f.getOrDefault("email", "").trim(), password = f.getOrDefault("password", "");
                JSONObject other = find(users, "user_email", email);
                if (other != null && other != user) return msg("0", "Email address already used");
                user.put("user_name", f.getOrDefault("name", user.getString("user_name"))).put("user_email", email.isEmpty() ? user.getString("user_email") : email)
                        .put("user_phone", f.getOrDefault("phone", user.getString("user_phone")));
                if (!password.isEmpty()) user.put("password", password);
                return msg("1", "Profile updated");
            }
            case "user_images_update":
                if (user == null || image == null) return msg("0", user == null ? "User not found" : "No image");
                saveImage(user, image, f);
                return msg("1", "Profile image updated");
            case "forgot_pass":
                return find(users, "user_email", f.getOrDefault("email", "").trim()) != null
                        ? msg("1", "A link to reset your password was sent to your email") : msg("0", "Email address not found");
            case "account_delete": {
                if (user == null) return msg("0", "User not found");
                users.remove(user);
                favourites.removeIf(k -> k.startsWith(uid + ":"));
                playlists.keySet().removeIf(k -> k.startsWith(uid + ":"));
                for (Map<String, Integer> r : ratings.values()) r.remove(uid);
                return msg("1", "Your account was deleted");
            }
            default:
                return msg("0", "Unknown method " + method);
        }
    }

    private void saveImage(JSONObject user, byte[] image, Map<String, String> f) throws JSONException {
        String name = "user" + user.getString("user_id") + "_" + images.size() + f.getOrDefault("image_ext", ".jpg");
        images.put(name, image);
        user.put("profile_img", url() + "images/" + name);
    }

    private JSONArray videoPage(List<JSONObject> all, int page, String uid) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject v : page(all, page)) out.put(record(v, uid));
        return out;
    }

    /** The video record every list parser reads. */
    private JSONObject record(JSONObject v, String uid) throws JSONException {
        String id = v.getString("id");
        JSONObject category = find(categories, "cid", v.getString("cat_id"));
        return new JSONObject().put("id", id).put("cat_id", v.getString("cat_id")).put("video_title", v.getString("video_title"))
                .put("video_url", v.getString("video_url")).put("video_date", v.getString("video_date"))
                .put("category_name", category == null ? "" : category.getString("category_name")).put("averageRating", average(id))
                .put("totalRate", String.valueOf(rates(id).size())).put("total_views", String.valueOf(v.getInt("total_views")))
                .put("is_favourite", favourites.contains(uid + ":" + id));
    }

    private <T> List<T> page(List<T> all, int page) {
        int size = Integer.parseInt(config.optString("page_limit", "10"));
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private List<JSONObject> latest() throws JSONException {
        List<JSONObject> list = new ArrayList<>(videos);
        list.sort(Comparator.comparing((JSONObject v) -> v.optString("video_date")).thenComparing(v -> v.optInt("id")).reversed());
        return list;
    }

    private List<JSONObject> trending() {
        List<JSONObject> list = new ArrayList<>(videos);
        list.sort(Comparator.comparingInt((JSONObject v) -> v.optInt("total_views")).reversed());
        return list;
    }

    private List<JSONObject> byIds(JSONArray ids) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            JSONObject v = find(videos, "id", ids.getString(i));
            if (v != null) list.add(v);
        }
        return list;
    }

    private Map<String, Integer> rates(String videoId) {
        return ratings.computeIfAbsent(videoId, k -> new HashMap<>());
    }

    /** Rounded average as an integer string (the player parses it with parseInt). */
    private String average(String videoId) {
        Map<String, Integer> r = rates(videoId);
        int sum = 0;
        for (int rate : r.values()) sum += rate;
        return String.valueOf(r.isEmpty() ? 0 : Math.round((float) sum / r.size()));
    }

    private static JSONArray msg(String success, String text) throws JSONException {
        return new JSONArray().put(new JSONObject().put("success", success).put("MSG", text));
    }

    private static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject o : list) if (!value.isEmpty() && value.equals(o.optString(key))) return o;
        return null;
    }

    private static List<JSONObject> list(JSONObject data, String key) throws JSONException {
        JSONArray array = data.getJSONArray(key);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i));
        return list;
    }
}
