/*
 * Runs one of five background jobs chosen by the constructor used, each with its own UI steps
 * before and after. The four Object fields change type with kind, so every cast in the three
 * lifecycle methods must match the constructor that set kind: target is an activity for kinds 0
 * and 1, a MultiPurposeListener for kind 2 and the output list for kinds 3 and 4. doInBackground
 * reports a string code, "1" for success, "0" for any caught failure and "2" when kind 2 finds no
 * update due, and onPostExecute acts on that code. Kind 0 pairs a toggleLoading call in
 * onPreExecute with one in onPostExecute, and kinds 3 and 4 hand over in onPostExecute the list
 * doInBackground filled.
 */
package app.clicks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.ThemoviedbAPI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.adapter.MediaAdapter;
import app.bridge.MultiPurposeListener;
import app.callback.ItemsCallback;
import app.callback.ItemsHandler;
import app.utils.AppUtils;
import app.constants.ApiConstants;
import app.helper.ConfigHelper;
import app.item.CastMember;
import app.item.PosterItem;
import app.item.StreamRequest;
import app.item.UserItem;
import app.listener.ClickListener;
import app.network.ApiRequest;
import app.prefs.AppPreferences;
import app.util.AppConstants;
import app.util.BackgroundTask;

import lantevik.streambox.R;
import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.LauncherActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Background task whose work depends on kind: 0 adds a single URL,
 * 1 loads a movie's cast, 2 runs the automatic content update,
 * 3 loads poster images and 4 loads user accounts.
 */
public final class StreamLoadTask extends BackgroundTask {
    /**
     * Only the values 0 to 4 are ever assigned, and doInBackground relies on this by treating
     * every kind not returned from its switch as kind 4.
     */
    public final int kind;
    /**
     * target, helper and data hold different types per kind; the constructors show which object
     * lands in which field.
     */
    public final Object target;
    public final Object helper;
    public final Object data;

    /**
     * Kind 2: the activity only builds the ConfigHelper and AppPreferences kept in helper and
     * data; the lifecycle methods reach the launcher screen through the listener's own target
     * field.
     */
    public StreamLoadTask(LauncherActivity activity, MultiPurposeListener target) {
        super();
        this.kind = 2;
        this.target = target;
        this.helper = new ConfigHelper(activity, 16);
        this.data = new AppPreferences(activity, 0);
    }

    /**
     * Kind 3: target starts as an empty list that doInBackground fills with posters and
     * onPostExecute passes to the callback.
     */
    public StreamLoadTask(ItemsCallback helper, ApiRequest data) {
        super();
        this.kind = 3;
        this.target = new java.util.ArrayList();
        this.helper = helper;
        this.data = data;
    }

    /**
     * Kind 4: same field layout as kind 3, but the list collects user accounts and the callback is
     * an ItemsHandler.
     */
    public StreamLoadTask(ItemsHandler helper, ApiRequest data) {
        super();
        this.kind = 4;
        this.target = new java.util.ArrayList();
        this.helper = helper;
        this.data = data;
    }

    /**
     * Unlike the other kinds, kind 0 stores the URL in data and the stream name in helper.
     */
    public StreamLoadTask(AddSingleURLActivity activity, String url, String name) {
        super();
        this.kind = 0;
        this.target = activity;
        this.data = url;
        this.helper = name;
    }

    /**
     * Kind 1: helper is the cast list filled in the background and read when the task finishes.
     */
    public StreamLoadTask(DetailsMovieActivity activity, String movieId) {
        super();
        this.kind = 1;
        this.target = activity;
        this.data = movieId;
        this.helper = new java.util.ArrayList();
    }

    @Override
    public final String doInBackground() {
        String creditsJson = "";
        // Default outcome; each branch raises it only after all its steps finished without
        // throwing.
        String resultCode = "0";
        int i = 0;
        switch (kind) {
            case 0: {
                try {
                    ((AddSingleURLActivity) target).playlistRepo.addSingleURL(
                            new StreamRequest("", (String) data, (String) helper));
                    // Reached only if addSingleURL returns normally; any exception leaves the code
                    // at "0".
                    resultCode = "1";
                } catch (Exception ignored) {
                }
                return resultCode;
            }
            case 1: {
                try {
                    // A missing key falls back to an empty string, which still passes the null
                    // check below and is sent as the key.
                    String tmdbApiKey = ((DetailsMovieActivity) target).configHelper.preferences.getString("tmdb_key", "");
                    // When data is null, creditsJson stays empty, parsing "" throws, and the result
                    // stays "0".
                    if (data != null && tmdbApiKey != null) {
                        String creditsUrl = ThemoviedbAPI.getMovieCredits((String) data);
                        creditsJson = AppConstants.fetchWithApiKey(creditsUrl, tmdbApiKey);
                    }
                    JSONArray castArray = new JSONObject(creditsJson).getJSONArray("cast");
                    while (i < castArray.length()) {
                        JSONObject object = castArray.getJSONObject(i);
                        // The value is discarded, but the call still throws when id is absent, so
                        // an entry without id ends the loop and the task reports "0".
                        object.getString("id");
                        String name = object.getString("name");
                        // An empty profile_path becomes the literal string "null"; otherwise
                        // spaces are escaped, so "/a b.jpg" becomes "/a%20b.jpg".
                        String imageUrl = object.getString("profile_path").isEmpty() ? "null" : object.getString("profile_path").replace(" ", "%20");
                        CastMember castItem = new CastMember(name, imageUrl);
                        ((java.util.ArrayList<CastMember>) helper).add(castItem);
                        // Members added before a parse failure stay in the list, but onPostExecute
                        // ignores the list unless the code is "1".
                        i++;
                    }
                    resultCode = "1";
                } catch (Exception ignored) {
                }
                return resultCode;
            }
            case 2: {
                try {
                    // On first run isUpdateNeeded already stores a timestamp; the next lines
                    // overwrite it with a fresh one before the updates start.
                    if (isUpdateNeeded()) {
                        AppPreferences prefs = (AppPreferences) this.data;
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        prefs.setString("update_date", dateFormat.format(c.getTime()));
                        // Each update method catches its own errors, so a series failure does not
                        // stop movies or live streams, and the code becomes "1" even if all three
                        // fail.
                        updateSeriesList();
                        updateMovies();
                        updateLiveStreams();
                        resultCode = "1";
                    } else {
                        // No update due; onPostExecute still sends the user home, as it does for
                        // "1".
                        resultCode = "2";
                    }
                } catch (Exception ignored) {
                }
                return resultCode;
            }
            case 3: {
                try {
                    String resBody = AppConstants.sendRequest(ApiConstants.apiUrl, (ApiRequest) data);
                    JSONArray contentArray = new JSONObject(resBody).getJSONArray("LANTEVIK_APP");
                    while (i < contentArray.length()) {
                        JSONObject object = contentArray.getJSONObject(i);
                        // Entries with a success key are status messages rather than posters;
                        // their success and MSG reads only serve to throw, ending the task with
                        // "0", when either is missing.
                        if (!object.has("success")) {
                            String posterUrl = object.getString("poster_image");
                            PosterItem poster = new PosterItem(posterUrl);
                            ((java.util.ArrayList<PosterItem>) target).add(poster);
                        } else {
                            object.getString("success");
                            object.getString("MSG");
                        }
                        i++;
                    }
                    resultCode = "1";
                } catch (Exception ignored) {
                }
                return resultCode;
            }
        }
        // Reached only for kind 4, since kinds 0 to 3 return inside the switch.
        try {
            String resBody = AppConstants.sendRequest(ApiConstants.apiUrl, (ApiRequest) data);
            JSONArray contentArray = new JSONObject(resBody).getJSONArray("LANTEVIK_APP");
            while (i < contentArray.length()) {
                JSONObject object = contentArray.getJSONObject(i);
                if (!object.has("success")) {
                    object.getString("id");
                    // user_type, user_name, user_password and dns_base are all required; a missing
                    // one aborts the loop with "0", keeping users already added.
                    String userType = object.getString("user_type");
                    String userName = object.getString("user_name");
                    String userPassword = object.getString("user_password");
                    String dnsBase = object.getString("dns_base");
                    // device_id, or else activation_code, is read when present but neither goes
                    // into the UserItem.
                    if (object.has("device_id")) {
                        object.getString("device_id");
                    } else if (object.has("activation_code")) {
                        object.getString("activation_code");
                    }
                    UserItem user = new UserItem(userType, userName, userPassword, dnsBase);
                    ((java.util.ArrayList<UserItem>) target).add(user);
                } else {
                    object.getString("success");
                    object.getString("MSG");
                }
                i++;
            }
            resultCode = "1";
        } catch (Exception ignored) {
        }
        return resultCode;
    }

    @Override
    public final void onPostExecute(Object response) {
        switch (kind) {
            case 0: {
                String res = (String) response;
                AddSingleURLActivity activity = (AddSingleURLActivity) target;
                // If the screen is already closing nothing is touched, not even the progress
                // dialog.
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    if (res.equals("1")) {
                        activity.preferences.setLoginType("single_stream");
                        // The next step runs 500 ms later on the main thread through DelayedAction
                        // kind 1.
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new DelayedAction(activity, 1), 500);
                    } else {
                        // Reverses the toggleLoading(activity, false) call made in onPreExecute.
                        AddSingleURLActivity.toggleLoading(activity, true);
                        Toasty.makeText(activity, activity.getString(R.string.no_data_found), Toast.LENGTH_SHORT);
                    }
                }
                break;
            }
            case 1: {
                String res = (String) response;
                DetailsMovieActivity activity = (DetailsMovieActivity) target;
                if (!activity.isFinishing()) {
                    // The spinner is hidden for every result, but the list is built only on "1";
                    // on "0" the heading shown by onPreExecute stays visible with no list under
                    // it.
                    activity.findViewById(R.id.pb_loading_movie_info_cast_crew).setVisibility(View.GONE);
                    if (res.equals("1")) {
                        java.util.ArrayList<CastMember> castMembers =
                                (java.util.ArrayList<CastMember>) helper;
                        if (castMembers != null && !castMembers.isEmpty()) {
                            androidx.recyclerview.widget.RecyclerView rv =
                                    activity.findViewById(R.id.rv_movie_actor);
                            rv.setLayoutManager(
                                    new androidx.recyclerview.widget.LinearLayoutManager(activity, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
                            rv.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                            MediaAdapter adapter = new MediaAdapter(castMembers, new ClickListener(7, activity, castMembers), 1);
                            rv.setAdapter(adapter);
                            activity.findViewById(R.id.tv_movie_info_actor)
                                    .setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.rv_movie_actor).setVisibility(View.VISIBLE);
                        } else {
                            // Success with an empty cast list hides the heading too.
                            activity.findViewById(R.id.tv_movie_info_actor).setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
            case 2: {
                String res = (String) response;
                LauncherActivity activity = (LauncherActivity) ((MultiPurposeListener) target).target;
                if (!activity.isFinishing()) {
                    activity.progressBar.setVisibility(View.GONE);
                    // Navigation happens for every result code, including "0" and "2".
                    AppUtils.goHome(activity);
                }
                // Runs even when the activity is finishing, unlike the steps above it.
                shutDown();
                break;
            }
            case 3: {
                String res = (String) response;
                ItemsCallback callback = (ItemsCallback) helper;
                // The callback gets the list whatever the code, so on "0" it may receive a partial
                // or empty list and has to check the code first.
                callback.onEnd(res, (java.util.ArrayList) target);
                break;
            }
            case 4: {
                String res = (String) response;
                ItemsHandler callback = (ItemsHandler) helper;
                callback.onResult(res, (java.util.ArrayList) target);
                break;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (kind) {
            case 0: {
                AddSingleURLActivity activity = (AddSingleURLActivity) target;
                AddSingleURLActivity.toggleLoading(activity, false);
                activity.progressDialog.show();
                break;
            }
            case 1: {
                DetailsMovieActivity activity = (DetailsMovieActivity) target;
                // The heading is shown up front and the list hidden until onPostExecute decides
                // what to show.
                activity.findViewById(R.id.tv_movie_info_actor).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_loading_movie_info_cast_crew).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.rv_movie_actor).setVisibility(View.GONE);
                break;
            }
            case 2: {
                LauncherActivity activity = (LauncherActivity) ((MultiPurposeListener) target).target;
                activity.progressBar.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                ItemsCallback callback = (ItemsCallback) helper;
                callback.onStart();
                break;
            }
            case 4: {
                ItemsHandler callback = (ItemsHandler) helper;
                callback.onStart();
                break;
            }
        }
    }

    /**
     * True on first run, which also records the current time; otherwise true only when more than
     * add_data hours (default 5) have passed. Hours are truncated: saved at 10:00 and checked at
     * 15:59 gives 5, not above 5, so false; at 16:00 it gives 6 and true.
     */
    public boolean isUpdateNeeded() {
        AppPreferences appPreference = (AppPreferences) this.data;
        if (appPreference.getString("update_date", "").isEmpty()) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            appPreference.setString("update_date", dateFormat.format(c.getTime()));
            return true;
        } else {
            Boolean result = Boolean.TRUE;
            String oldDate = appPreference.getString("update_date", "");
            SharedPreferences preference = ((ConfigHelper) helper).preferences;
            // Read outside the try, so a stored non-int value throws out of this method into
            // doInBackground's catch and kind 2 ends with "0".
            int hoursBetween = preference.getInt("add_data", 5);
            try {
                boolean dateMissing = oldDate.isEmpty();
                // Set before parsing, so an unparseable saved date gives false, as does a saved
                // time ahead of the clock when the threshold is not negative.
                result = false;
                if (!dateMissing) {
                    // Must match the pattern used wherever update_date is written, here and in
                    // doInBackground, or parsing fails and no update is ever due.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    Date oldParsedDate = dateFormat.parse(oldDate);
                    Date currentDate = new Date();
                    long difference = (currentDate.getTime() - oldParsedDate.getTime()) / 1000;
                    int timeInHours = (int) (difference / 3600);
                    if (timeInHours > hoursBetween) {
                        result = true;
                    }
                }
            } catch (Exception ignored) {
            }
            return result.equals(Boolean.TRUE);
        }
    }

    /**
     * Refreshes the cached live list only when date_tv is set and auto_update_live is on (default
     * true). The cache is replaced only for a non-empty array whose length differs from
     * getLiveSize(): 1200 stored and 1205 received saves the new JSON, while 1200 received with
     * changed contents keeps the old cache.
     */
    public void updateLiveStreams() {
        AppPreferences appPreference = (AppPreferences) this.data;
        ConfigHelper configHelper = (ConfigHelper) this.helper;
        try {
            if (!configHelper.getString("date_tv").isEmpty()) {
                String lastDate = configHelper.getString("date_tv");
                if (configHelper.preferences.getBoolean("auto_update_live", true) && !lastDate.isEmpty()) {
                    String apiUrl = configHelper.getApiUrl("player_api.php");
                    ApiRequest param = AppConstants.buildApiRequest("get_live_streams", configHelper.getUserName(), configHelper.getUserPassword());
                    String homeResponse = AppConstants.sendRequest(apiUrl, param);
                    // An empty body skips the update; a body that is not a JSON array throws and
                    // is swallowed, leaving the cache as it was.
                    if (!homeResponse.isEmpty()) {
                        JSONArray entries = new JSONArray(homeResponse);
                        if (entries.length() != 0 && entries.length() != appPreference.getLiveSize()) {
                            appPreference.setInt("live_size_all", entries.length());
                            appPreference.setString("json_live", homeResponse);
                            // Process-wide static flag; this class only ever sets it to "1" and
                            // never clears it.
                            ApiConstants.liveUpdated = "1";
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same rule as updateLiveStreams, using date_movies, auto_update_movies, get_vod_streams and
     * movie_size_all.
     */
    public void updateMovies() {
        AppPreferences appPreference = (AppPreferences) this.data;
        ConfigHelper configHelper = (ConfigHelper) this.helper;
        try {
            if (!configHelper.getString("date_movies").isEmpty()) {
                String lastDate = configHelper.getString("date_movies");
                if (configHelper.preferences.getBoolean("auto_update_movies", true) && !lastDate.isEmpty()) {
                    String apiUrl = configHelper.getApiUrl("player_api.php");
                    ApiRequest param = AppConstants.buildApiRequest("get_vod_streams", configHelper.getUserName(), configHelper.getUserPassword());
                    String homeResponse = AppConstants.sendRequest(apiUrl, param);
                    if (!homeResponse.isEmpty()) {
                        JSONArray entries = new JSONArray(homeResponse);
                        if (entries.length() != 0 && entries.length() != appPreference.getMovieSize()) {
                            appPreference.setInt("movie_size_all", entries.length());
                            appPreference.setString("json_movie", homeResponse);
                            ApiConstants.moviesUpdated = "1";
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same rule again for series, with date_series, auto_update_series, get_series and
     * series_size_all; doInBackground calls this before the movie and live updates.
     */
    public void updateSeriesList() {
        AppPreferences appPreference = (AppPreferences) this.data;
        ConfigHelper configHelper = (ConfigHelper) this.helper;
        try {
            if (!configHelper.getString("date_series").isEmpty()) {
                String lastDate = configHelper.getString("date_series");
                if (configHelper.preferences.getBoolean("auto_update_series", true) && !lastDate.isEmpty()) {
                    String apiUrl = configHelper.getApiUrl("player_api.php");
                    ApiRequest param = AppConstants.buildApiRequest("get_series", configHelper.getUserName(), configHelper.getUserPassword());
                    String homeResponse = AppConstants.sendRequest(apiUrl, param);
                    if (!homeResponse.isEmpty()) {
                        JSONArray entries = new JSONArray(homeResponse);
                        if (entries.length() != 0 && entries.length() != appPreference.getSeriesSize()) {
                            appPreference.setInt("series_size_all", entries.length());
                            appPreference.setString("json_series", homeResponse);
                            ApiConstants.seriesUpdated = "1";
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
