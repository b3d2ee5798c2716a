package app.util;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.network.ApiRequest;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Request building and sending, and small shared helpers. */
public class AppConstants {

    public static final Random random = new Random();

    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    /** Words that mark a playlist group as adult content (behind the parental PIN). */
    static final String[] ADULT_WORDS = {"adult", "xxx", "+18", "18+", "porn"};

    /** Provider login parameters. */
    public static ApiRequest buildCredentials(String username, String password) {
        return new ApiRequest(new FormBody.Builder().add("username", username).add("password", password).build());
    }

    /** A provider request: player_api.php with action. */
    public static ApiRequest buildApiRequest(String action, String username, String password) {
        return new ApiRequest(new FormBody.Builder().add("username", username).add("password", password)
                .add("action", action).build());
    }

    /** A provider request with one extra parameter, e.g. ("get_vod_info", "vod_id", id, ...). */
    public static ApiRequest buildApiRequest(String action, String key, String value, String username, String password) {
        return new ApiRequest(new FormBody.Builder().add("username", username).add("password", password)
                .add("action", action).add(key, value).build());
    }

    /** A panel request: one form field "data", the Base64 of the JSON of the method and its parameters. */
    public static ApiRequest buildPanelRequest(JSONObject json) {
        String data = Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new ApiRequest(new FormBody.Builder().add("data", data).build());
    }

    /** Posts the form and returns the answer's body, or "" when the request fails. */
    public static String sendRequest(String url, ApiRequest request) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(request).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** GETs url with the query parameter api_key (TMDB), or "" when the request fails. */
    public static String fetchWithApiKey(String url, String apiKey) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return "";
        }
        try (Response response = CLIENT.newCall(new Request.Builder()
                .url(httpUrl.newBuilder().addQueryParameter("api_key", apiKey).build()).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** An error text for EditText.setError, shown in red. */
    public static CharSequence getErrorText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(0xFFFF5252), 0, text.length(), 0);
        return builder;
    }

    /** Whether the server's adult flag (is_adult) of a category or channel marks adult content. */
    public static boolean isAdult(String adultFlag) {
        return "1".equals(adultFlag);
    }

    /** Whether a playlist group's name marks adult content: an M3U carries no adult flag. */
    public static boolean isLockedCategory(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String word : ADULT_WORDS) {
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
