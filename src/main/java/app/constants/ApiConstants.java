package app.constants;

import java.util.ArrayList;

/** Shared state: the panel URLs, ad settings, one-shot screen flags and the lists players page through. */
public class ApiConstants {

    /** The panel's base URL ending with "/", set from the remote config "link" at start. */
    public static String baseUrl = "";
    /** The panel's request endpoint, baseUrl + "api". */
    public static String apiUrl = "";

    public static String interstitialAdUnitId = "";
    public static String rewardAdUnitId = "";
    public static String bannerType = "admob";
    public static Boolean isInterstitialAd = false;
    public static Boolean isRewardAdLive = false;
    public static Boolean isRewardAdMovie = false;
    public static Boolean isRewardAdSeries = false;
    public static Boolean isRewardAdEpg = false;
    public static Boolean isRewardAdCatchUp = false;

    /** "1" once the start-up refresh stored a changed list. */
    public static String liveUpdated = "0";
    public static String moviesUpdated = "0";
    public static String seriesUpdated = "0";

    /** The settings screen recreates itself on its next resume (set after a theme change). */
    public static Boolean recreateRequested = false;
    /** The home screens recreate themselves on their next resume. */
    public static Boolean isRecreate = false;
    public static Boolean shimmerRefresh = false;

    public static int livePosition = 0;
    public static int videoPosition = 0;
    public static int notificationPosition = 0;
    public static int radioPosition = 0;
    public static int episodePosition = 0;
    public static ArrayList liveList = new ArrayList();
    public static ArrayList radioList = new ArrayList();
    public static ArrayList notificationList = new ArrayList();
    public static ArrayList episodeList = new ArrayList();
}
