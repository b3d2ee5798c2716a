/*
 * Stand-in for the servers the app talks to, which can't be reached here: the IPTV provider's
 * Xtream-style API (player_api.php, playlist, EPG, stream and timeshift URLs), the vendor panel
 * ("api" requests answered under "LANTEVIK_APP"), the Firestore config document, TMDB's calls and
 * the licence server (which always refuses). Plain JDK HTTP server bound to 127.0.0.1; answers are
 * computed from the request and stubs/standin/data.json. start() sets the settings
 * (system properties streambox.*) that point the app at it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {
    /** Every request received, as "path param=value ...", for tests to read. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Responders only read this; rows are deep-copied before fields are added or dropped, so one
     * answer never changes a later one.
     */
    private final JsonObject data;
    /**
     * Holds every name that asked for a trial during this run, whether or not the trial was
     * granted.
     */
    private final Set<String> trials = new HashSet<>();
    private final HttpServer server;
    public final String base;

    private StandInServer(int port) throws IOException {
        String dir = System.getProperty("streambox.data", "stubs/standin/data.json");
        // A missing file throws IOException, and a top-level value that is not an object throws,
        // both before any socket is opened.
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(dir).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The one context on / receives every path; handle does all routing.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        // With port 0 the system picks a free port, so the real one is read back from the bound
        // address.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts on the port of setting streambox.server.port (0 = any free port). */
    public static StandInServer start() throws IOException {
        // Integer.getInteger gives 0 when the property is unset or not a number.
        StandInServer s = new StandInServer(Integer.getInteger("streambox.server.port", 0));
        System.setProperty("streambox.config.url", s.base + "config");
        System.setProperty("streambox.tmdb.url", s.base + "tmdb/");
        System.setProperty("streambox.tmdb.images", s.base + "tmdb/images/");
        // TitleToast keeps the licence request's path and swaps only scheme, host and port for
        // these.
        System.setProperty("streambox.licence.url", s.base);
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Parameters are merged query first, then body, then the decoded data field, and a later
     * source overwrites an earlier key: ?username=a with body username=b leaves b.
     */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(body);
        }
        String text = body.toString(StandardCharsets.UTF_8);
        if (text.startsWith("{")) {
            merge(text, p);
        } else {
            parseForm(text, p);
        }
        // Bad Base64, bad JSON and non-object JSON all surface as RuntimeException; parsing
        // finishes before merge writes anything, so a failed decode adds no keys and data stays as
        // the raw string.
        if (p.containsKey("data")) {
            try {
                merge(new String(Base64.getDecoder().decode(p.get("data")), StandardCharsets.UTF_8), p);
            } catch (RuntimeException ignored) {
                // not Base64 JSON: kept as a plain field
            }
        }
        requests.add(path + " " + p);
        int code = 200;
        String type = "application/json";
        String out;
        // Branch order decides routing: a get.php whose credentials are not in accounts gets 401
        // before the playlist branch, while .m3u and playlist .m3u8 paths are not checked and fall
        // back to demo/demo123.
        if (path.endsWith("player_api.php")) {
            out = playerApi(p);
        } else if (path.endsWith("get.php") && account(p.get("username"), p.get("password")) == null) {
            code = 401;
            out = "";
        } else if (path.endsWith("get.php") || path.endsWith(".m3u") || path.endsWith(".m3u8") && path.contains("playlist")) {
            // The && binds tighter than ||, so a .m3u8 path counts as a playlist only when it also
            // contains playlist; other .m3u8 paths reach the HLS branch below.
            type = "audio/x-mpegurl";
            out = playlist(p.getOrDefault("username", "demo"), p.getOrDefault("password", "demo123"));
        } else if (path.endsWith(".m3u8")) {
            // a stream's HLS media playlist: two segments, each the stream's .ts bytes
            type = "application/vnd.apple.mpegurl";
            // For /live/u/p/7.m3u8 the segments are the relative URIs 7.ts?segment=1 and
            // 7.ts?segment=2; the query is not part of the path, so those requests end in .ts and
            // get stream bytes.
            String ts = path.substring(path.lastIndexOf('/') + 1).replace(".m3u8", ".ts?segment=");
            out = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n" + ts + "1\n#EXTINF:10.0,\n" + ts + "2\n";
        } else if (path.endsWith("xmltv.php")) {
            type = "application/xml";
            out = xmltv();
        } else if (path.startsWith("/config")) {
            JsonObject doc = new JsonObject();
            doc.addProperty("link", base);
            out = doc.toString();
        } else if (path.equals("/terms") || path.equals("/privacy")) {
            // the panel's terms and privacy pages (WebActivity)
            type = "text/html";
            out = "<html><body><h1>" + path.substring(1) + "</h1></body></html>";
        } else if (path.endsWith(".ovpn")) {
            // an OpenVPN client profile naming this machine (OpenVPNActivity's config URL)
            type = "application/x-openvpn-profile";
            out = "client\ndev tun\nproto udp\nremote 127.0.0.1 1194\nauth-user-pass\n";
        } else if (path.startsWith("/tmdb/")) {
            out = tmdb(path);
        } else if (path.endsWith("/api") || path.equals("/api")) {
            out = panel(p);
        } else if (path.startsWith("/live/") || path.startsWith("/movie/") || path.startsWith("/series/")
                || path.contains("timeshift") || path.endsWith(".dat") || path.endsWith(".ts")) {
            // This branch sends and returns by itself because the body is binary, not UTF-8 text;
            // every byte is zero.
            type = "video/mp2t";
            // .dat paths get 1 << 20 = 1,048,576 bytes, all others 188 * 64 = 12,032 bytes, 64
            // transport-stream packets of 188 bytes.
            byte[] bytes = new byte[path.endsWith(".dat") ? 1 << 20 : 188 * 64];
            send(ex, 200, type, bytes);
            return;
        } else if (path.startsWith("/v1/")) {
            // the licence server stand-in: always refuses
            out = "{\"API_NAME\":[{\"success\":\"0\",\"MSG\":\"Licence not valid\"}]}";
        } else {
            code = 404;
            out = "{}";
        }
        send(ex, code, type, out.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The exact byte length must go to sendResponseHeaders before the body is written; to the JDK
     * server a length of 0 means chunked transfer, so empty replies such as the 401 are sent
     * chunked with no bytes. Closing the stream ends the exchange.
     */
    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * Splits on &, URL-decodes both sides (+ becomes a space), gives a pair without = an empty
     * value, and lets a repeated key keep its first position but take its last value: a=1&b&a=2
     * gives {a=2, b=}.
     */
    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * Primitives are stored as their text (5 becomes 5, true becomes true); objects, arrays and
     * JSON null are stored as JSON text. A top-level value that is not an object throws
     * IllegalStateException.
     */
    private static void merge(String json, Map<String, String> p) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
    }

    /**
     * Case-sensitive match on both fields; a null user or password never matches, since
     * String.equals(null) is false.
     */
    private JsonObject account(String user, String pass) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("username").getAsString().equals(user) && a.get("password").getAsString().equals(pass)) {
                return a;
            }
        }
        return null;
    }

    /**
     * Unknown credentials still get status 200: the login call with no action gets auth 0, any
     * other action an empty array.
     */
    private String playerApi(Map<String, String> p) {
        JsonObject acc = account(p.get("username"), p.get("password"));
        String action = p.getOrDefault("action", "");
        if (acc == null) {
            return action.isEmpty() ? "{\"user_info\":{\"auth\":0}}" : "[]";
        }
        long now = System.currentTimeMillis() / 1000;
        switch (action) {
            case "": {
                JsonObject info = new JsonObject();
                info.addProperty("auth", 1);
                info.addProperty("username", p.get("username"));
                info.addProperty("password", p.get("password"));
                info.addProperty("status", acc.get("status").getAsString());
                // Expiry is counted from this request: days 30 at now 1,700,000,000 gives
                // 1,700,000,000 + 2,592,000 = 1,702,592,000.
                info.addProperty("exp_date", String.valueOf(now + acc.get("days").getAsLong() * 86400));
                info.addProperty("active_cons", "0");
                info.addProperty("max_connections", acc.get("max_connections").getAsString());
                info.addProperty("message", acc.get("message").getAsString());
                JsonObject server = new JsonObject();
                server.addProperty("url", "127.0.0.1");
                server.addProperty("port", base.replaceAll(".*:(\\d+)/", "$1"));
                server.addProperty("timezone", "UTC");
                JsonObject o = new JsonObject();
                o.add("user_info", info);
                o.add("server_info", server);
                return o.toString();
            }
            case "get_live_categories":
                return data.get("live_categories").toString();
            case "get_vod_categories":
                return data.get("vod_categories").toString();
            case "get_series_categories":
                return data.get("series_categories").toString();
            case "get_live_streams":
                // Without category_id every row of the list is returned.
                return list("live", "stream_id", "stream_icon", p.get("category_id"));
            case "get_vod_streams":
                return list("vod", "stream_id", "stream_icon", p.get("category_id"));
            case "get_series":
                return list("series", "series_id", "cover", p.get("category_id"));
            case "get_vod_info": {
                JsonObject v = find("vod", "stream_id", p.get("vod_id"));
                if (v == null) {
                    return "[]";
                }
                JsonObject info = new JsonObject();
                // These keys, and year, trailer and stream_id below, must exist on the entry,
                // since get returns null for a missing key.
                for (String k : new String[]{"name", "plot", "genre", "rating", "duration", "tmdb_id"}) {
                    info.addProperty(k, v.get(k).getAsString());
                }
                info.addProperty("releasedate", v.get("year").getAsString());
                info.addProperty("youtube_trailer", v.get("trailer").getAsString());
                List<String> cast = new ArrayList<>();
                for (JsonElement c : v.has("cast") ? v.getAsJsonArray("cast") : new JsonArray()) {
                    cast.add(c.getAsJsonObject().get("name").getAsString());
                }
                // Cast objects collapse to names joined by a comma and a space: two entries named
                // A and B give A, B; no cast array gives an empty string.
                info.addProperty("cast", String.join(", ", cast));
                info.addProperty("director", v.has("director") ? v.get("director").getAsString() : "");
                info.addProperty("movie_image", base + "images/vod" + v.get("stream_id").getAsString() + ".png");
                JsonArray backdrops = new JsonArray();
                backdrops.add(base + "images/backdrop" + v.get("stream_id").getAsString() + ".png");
                info.add("backdrop_path", backdrops);
                JsonObject movie = new JsonObject();
                movie.add("stream_id", v.get("stream_id"));
                movie.add("name", v.get("name"));
                movie.add("container_extension", v.get("container_extension"));
                JsonObject o = new JsonObject();
                o.add("info", info);
                o.add("movie_data", movie);
                return o.toString();
            }
            case "get_series_info": {
                JsonObject s = find("series", "series_id", p.get("series_id"));
                if (s == null) {
                    return "[]";
                }
                JsonObject info = new JsonObject();
                for (String k : new String[]{"name", "plot", "genre", "rating", "tmdb_id"}) {
                    // Values are copied as stored, not converted to strings, and a missing key
                    // becomes JSON null here.
                    info.add(k, s.get(k));
                }
                info.addProperty("youtube_trailer", s.has("trailer") ? s.get("trailer").getAsString() : "");
                info.addProperty("cover", base + "images/series" + s.get("series_id").getAsString() + ".png");
                JsonArray seasons = new JsonArray();
                JsonObject episodes = new JsonObject();
                // Each key of the seasons object yields one seasons entry and an episodes array
                // under the same key.
                for (Map.Entry<String, JsonElement> season : s.getAsJsonObject("seasons").entrySet()) {
                    JsonObject so = new JsonObject();
                    so.addProperty("season_number", season.getKey());
                    so.addProperty("name", "Season " + season.getKey());
                    seasons.add(so);
                    JsonArray eps = new JsonArray();
                    int n = 1;
                    for (JsonElement e : season.getValue().getAsJsonArray()) {
                        // Episodes are deep-copied so added fields stay out of the data; numbering
                        // restarts at 1 in each season and follows array order, and the id is
                        // rewritten as a string, so a stored 501 goes out as "501".
                        JsonObject ep = e.getAsJsonObject().deepCopy();
                        ep.addProperty("id", ep.get("id").getAsString());
                        ep.addProperty("episode_num", n++);
                        ep.addProperty("season", season.getKey());
                        ep.addProperty("container_extension", "mp4");
                        JsonObject epInfo = new JsonObject();
                        epInfo.addProperty("plot", ep.get("title").getAsString() + " of " + s.get("name").getAsString());
                        epInfo.addProperty("duration", "00:25:00");
                        epInfo.addProperty("movie_image", base + "images/ep" + ep.get("id").getAsString() + ".png");
                        ep.add("info", epInfo);
                        eps.add(ep);
                    }
                    episodes.add(season.getKey(), eps);
                }
                JsonObject o = new JsonObject();
                o.add("info", info);
                o.add("seasons", seasons);
                o.add("episodes", episodes);
                return o.toString();
            }
            case "get_short_epg":
            case "get_simple_data_table":
                // The short EPG passes skip 1 so it starts at the programme on now; limit defaults
                // to 4, and a limit that is not an integer throws NumberFormatException.
                return epg(p.getOrDefault("stream_id", "0"), Integer.parseInt(p.getOrDefault("limit", "4")), now,
                        action.equals("get_short_epg") ? 1 : 0);
            default:
                return "[]";
        }
    }

    private JsonObject find(String list, String idKey, String id) {
        // The first entry whose id field equals the given string wins.
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String list(String name, String idKey, String imageKey, String categoryId) {
        JsonArray out = new JsonArray();
        int num = 1;
        // Copied so the radio rows appended below stay out of the stored live array.
        JsonArray rows = data.getAsJsonArray(name).deepCopy();
        if (name.equals("live")) {
            // radio stations come with the live streams, told apart by stream_type
            for (JsonElement e : data.getAsJsonArray("radio")) {
                // Tagged here so the check below marks only the other rows as live; radio images
                // still use the live prefix.
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("stream_type", "radio_streams");
                rows.add(r);
            }
        }
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (name.equals("live") && !o.has("stream_type")) {
                o.addProperty("stream_type", "live");
            }
            // The filter runs before num is assigned, so num counts only kept rows: keeping 2 of 5
            // rows numbers them 1 and 2.
            if (categoryId != null && !categoryId.equals(o.get("category_id").getAsString())) {
                continue;
            }
            o.remove("seasons");
            o.addProperty("num", num++);
            // For example base + images/vod3.png for vod id 3.
            o.addProperty(imageKey, base + "images/" + name + o.get(idKey).getAsString() + ".png");
            o.addProperty("added", "1700000000");
            o.addProperty("is_adult", o.has("is_adult") ? o.get("is_adult").getAsString() : "0");
            out.add(o);
        }
        return out.toString();
    }

    /**
     * The channel's titles from data.json "epg" by its epg_channel_id (none for an unknown channel).
     * Programmes of one hour each from an hour ago (the short EPG from the one on now: skip 1);
     * titles and descriptions Base64 as the API sends them.
     */
    private String epg(String streamId, int limit, long now, int skip) {
        // Only live rows are searched, so a radio id or an unknown id gives no listings, as does a
        // channel with no array under epg.
        JsonObject channel = find("live", "stream_id", streamId);
        JsonArray titles = channel == null ? null : data.getAsJsonObject("epg").getAsJsonArray(channel.get("epg_channel_id").getAsString());
        JsonArray listings = new JsonArray();
        // Start of the previous hour: now 1,700,003,000 has now % 3600 = 200, so start is
        // 1,700,002,800 - 3600 = 1,699,999,200.
        long start = now - now % 3600 - 3600;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // Title i always sits at start + i hours whatever skip is, and the loop stops at limit
        // entries or the array's end: limit 4, skip 1 and 3 titles give i = 1 and 2.
        for (int i = skip; titles != null && i < Math.min(limit + skip, titles.size()); i++) {
            long s = start + i * 3600L;
            String title = titles.get(i).getAsString();
            JsonObject o = new JsonObject();
            // The index is appended as text: stream 7, index 2 gives 72.
            o.addProperty("id", streamId + i);
            o.addProperty("epg_id", streamId);
            o.addProperty("title", b64(title));
            o.addProperty("description", b64(title + " on channel " + streamId));
            o.addProperty("start", f.format(new java.util.Date(s * 1000)));
            o.addProperty("end", f.format(new java.util.Date((s + 3600) * 1000)));
            o.addProperty("start_timestamp", String.valueOf(s));
            o.addProperty("stop_timestamp", String.valueOf(s + 3600));
            // Index 0 always has an archive; index 1 starts on the current hour and is the one now
            // playing, and counts as archived unless now falls exactly on the hour.
            o.addProperty("has_archive", s < now ? 1 : 0);
            o.addProperty("now_playing", s <= now && now < s + 3600 ? 1 : 0);
            listings.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("epg_listings", listings);
        return o.toString();
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Each stream URL carries the credentials in its path and leads back to handle's stream
     * branch; radio rows are not listed.
     */
    private String playlist(String user, String pass) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        // Category ids from all three kinds share one map, so a later kind overwrites an id an
        // earlier one used; an id found in no list prints as null.
        Map<String, String> groups = new LinkedHashMap<>();
        for (String kind : new String[]{"live", "vod", "series"}) {
            String cats = kind.equals("vod") ? "vod_categories" : kind + "_categories";
            for (JsonElement c : data.getAsJsonArray(cats)) {
                groups.put(c.getAsJsonObject().get("category_id").getAsString(), c.getAsJsonObject().get("category_name").getAsString());
            }
        }
        for (JsonElement e : data.getAsJsonArray("live")) {
            JsonObject o = e.getAsJsonObject();
            String id = o.get("stream_id").getAsString();
            sb.append("#EXTINF:-1 tvg-id=\"").append(o.get("epg_channel_id").getAsString()).append("\" tvg-name=\"")
                    .append(o.get("name").getAsString()).append("\" tvg-logo=\"").append(base).append("images/live").append(id)
                    .append(".png\" group-title=\"").append(groups.get(o.get("category_id").getAsString())).append("\",")
                    .append(o.get("name").getAsString()).append('\n')
                    .append(base).append("live/").append(user).append('/').append(pass).append('/').append(id).append(".ts\n");
        }
        for (JsonElement e : data.getAsJsonArray("vod")) {
            JsonObject o = e.getAsJsonObject();
            String id = o.get("stream_id").getAsString();
            sb.append("#EXTINF:-1 tvg-name=\"").append(o.get("name").getAsString()).append("\" tvg-logo=\"").append(base)
                    .append("images/vod").append(id).append(".png\" group-title=\"").append(groups.get(o.get("category_id").getAsString()))
                    .append("\",").append(o.get("name").getAsString()).append('\n')
                    .append(base).append("movie/").append(user).append('/').append(pass).append('/').append(id).append('.')
                    .append(o.get("container_extension").getAsString()).append('\n');
        }
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> season : o.getAsJsonObject("seasons").entrySet()) {
                int n = 1;
                for (JsonElement ep : season.getValue().getAsJsonArray()) {
                    // Episodes number from 1 per season: the second episode of season 1 of Show is
                    // Show S1 E2.
                    String name = o.get("name").getAsString() + " S" + season.getKey() + " E" + n++;
                    sb.append("#EXTINF:-1 tvg-name=\"").append(name).append("\" group-title=\"")
                            .append(groups.get(o.get("category_id").getAsString())).append("\",").append(name).append('\n')
                            .append(base).append("series/").append(user).append('/').append(pass).append('/')
                            .append(ep.getAsJsonObject().get("id").getAsString()).append(".mp4\n");
                }
            }
        }
        return sb.toString();
    }

    private String xmltv() {
        // Only channel elements are written; programme data comes through player_api's EPG
        // actions.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        for (JsonElement e : data.getAsJsonArray("live")) {
            JsonObject o = e.getAsJsonObject();
            sb.append("<channel id=\"").append(o.get("epg_channel_id").getAsString()).append("\"><display-name>")
                    .append(o.get("name").getAsString()).append("</display-name></channel>\n");
        }
        return sb.append("</tv>\n").toString();
    }

    private String tmdb(String path) {
        JsonObject o = new JsonObject();
        // the movie's entry in data.json by its tmdb_id (/tmdb/3/movie/<tmdb_id>/credits)
        JsonObject movie = find("vod", "tmdb_id", path.replaceAll(".*/([^/]+)/[^/]+$", "$1"));
        // The id is the next-to-last path segment, so /tmdb/3/movie/550/credits looks up 550; a
        // movie without cast counts as not found for every call, images included.
        if (movie == null || !movie.has("cast")) {
            o.addProperty("status_code", 34); // TMDB's "resource not found"
        } else if (path.endsWith("/credits")) {
            o.add("cast", movie.get("cast"));
        } else if (path.endsWith("/images")) {
            JsonArray backdrops = new JsonArray();
            for (JsonElement e : movie.getAsJsonArray("backdrops")) {
                JsonObject b = new JsonObject();
                b.addProperty("file_path", e.getAsString());
                backdrops.add(b);
            }
            o.add("backdrops", backdrops);
        } else if (path.endsWith("/videos")) {
            // Any other suffix for a known movie gives an empty object.
            o.add("results", new JsonArray());
        }
        return o.toString();
    }

    private String panel(Map<String, String> p) {
        // method_name wins over action; with neither, the default branch reports an unknown method
        // with an empty name.
        String method = p.getOrDefault("method_name", p.getOrDefault("action", ""));
        JsonObject panel = data.getAsJsonObject("panel");
        JsonArray out = new JsonArray();
        switch (method) {
            case "get_device_user": {
                String device = p.getOrDefault("device_id", "");
                String code = p.getOrDefault("activation_code", "");
                for (JsonElement e : panel.getAsJsonArray("device_users")) {
                    JsonObject u = e.getAsJsonObject();
                    // A device id matches case-insensitively and an activation code exactly; an
                    // empty value never matches, and every matching user is returned with dns_base
                    // set to this server.
                    if (!device.isEmpty() && device.equalsIgnoreCase(u.get("device_id").getAsString())
                            || !code.isEmpty() && code.equals(u.get("activation_code").getAsString())) {
                        JsonObject r = u.deepCopy();
                        r.addProperty("dns_base", base);
                        out.add(r);
                    }
                }
                if (out.size() == 0) {
                    out.add(status("0", "No user found for this device"));
                }
                break;
            }
            case "get_trial": {
                String name = p.getOrDefault("user_name", p.getOrDefault("username", ""));
                // Fresh needs a non-empty name not asked for earlier in this run and not found as
                // a quoted string anywhere in the serialized trial_users array; the name is
                // recorded either way, so a repeat request gets key 1 where the first got key 2.
                boolean fresh = !name.isEmpty() && !trials.contains(name) && !panel.getAsJsonArray("trial_users").toString().contains("\"" + name + "\"");
                trials.add(name);
                JsonObject r = status("1", fresh ? "Trial account created for " + name : "A trial was already used by " + name);
                r.addProperty("key", fresh ? "2" : "1");
                out.add(r);
                break;
            }
            case "post_report":
                out.add(status("1", "Report sent"));
                break;
            case "get_posters":
            case "get_poster":
                for (JsonElement e : panel.getAsJsonArray("posters")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("poster_image", base + "images/" + e.getAsString());
                    out.add(r);
                }
                break;
            case "get_app_settings": {
                // the app's settings; each DNS server entry points at this server
                JsonObject r = panel.getAsJsonObject("app_settings").deepCopy();
                // Working on the deep copy keeps base out of the stored settings; both DNS tables
                // must exist in the data.
                for (String table : new String[]{"tbl_dns_xui", "tbl_dns_stream"}) {
                    for (JsonElement dns : r.getAsJsonArray(table)) {
                        dns.getAsJsonObject().addProperty("dns_base", base);
                    }
                }
                out.add(r);
                break;
            }
            default:
                out.add(status("0", "Unknown method " + method));
        }
        JsonObject o = new JsonObject();
        // Every panel answer, success or failure, is an array under this one key.
        o.add("LANTEVIK_APP", out);
        return o.toString();
    }

    private static JsonObject status(String success, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("MSG", msg);
        return o;
    }
}
