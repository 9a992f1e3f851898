/*
 * Helpers for posting to api.php on the configured server, pulling an 11-character video id out of
 * a link, and shortening view counts.
 */
package network;

import config.AppConfig;
import java.io.IOException;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    public static Random random = new Random();
    private static final OkHttpClient client = new OkHttpClient();
    private static final Pattern VIDEO_ID = Pattern.compile("(?:v=|youtu\\.be/|embed/|shorts/|/v/)([A-Za-z0-9_-]{11})");

    public static String postRequest(RequestBody body) {
        Request request = new Request.Builder().url(AppConfig.serverUrl + "api.php").post(body).build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            // A network failure returns an empty string, so an empty result covers both a failed
            // call and an empty reply.
            return "";
        }
    }

    public static String extractVideoId(String url) {
        if (url == null) return "";
        Matcher m = VIDEO_ID.matcher(url);
        // Text with no match comes back unchanged, such as a bare id.
        return m.find() ? m.group(1) : url;
    }

    public static String formatViews(Integer count) {
        long n = count;
        if (n < 1000) return String.valueOf(n);
        String[] units = {"K", "M", "B"};
        int unitIndex = -1;
        double scaled = n;
        // For example, 1500 gives 1.5K, and 2000000 gives "2.0", which is trimmed to 2M; stopping
        // at index 2 keeps counts above a billion in B.
        while (scaled >= 1000 && unitIndex < 2) { scaled /= 1000; unitIndex++; }
        String text = String.format(Locale.US, "%.1f", scaled);
        if (text.endsWith(".0")) text = text.substring(0, text.length() - 2);
        return text + units[unitIndex];
    }
}
