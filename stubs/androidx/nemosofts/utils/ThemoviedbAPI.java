// Stand-in for the maker's TMDB URL builder of the androidx.nemosofts library (not served).
// Setting: system property streambox.tmdb.url is the TMDB base (the local stand-in server sets it
// to http://127.0.0.1:<port>/tmdb/); unset, http://127.0.0.1:<streambox.server.port, 8080>/tmdb/.
package androidx.nemosofts.utils;

public final class ThemoviedbAPI {

    private ThemoviedbAPI() {
    }

    private static String base() {
        String url = System.getProperty("streambox.tmdb.url",
                "http://127.0.0.1:" + Integer.getInteger("streambox.server.port", 8080) + "/tmdb/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** The v3 credits URL of a movie; the caller adds api_key. */
    public static String getMovieCredits(String movieId) {
        return base() + "3/movie/" + movieId + "/credits";
    }
}
