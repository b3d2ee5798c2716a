/*
 * Calls listener.onStart before sending the request to ApiConstants.apiUrl on a worker thread. It
 * then reports the status, key and MSG to onAccountChecked on the main thread, with "success" read
 * from the first object of the "LANTEVIK_APP" array.
 */
package app.task;

import org.json.JSONObject;

import app.ads.AdEventListener;
import app.constants.ApiConstants;
import app.network.ApiRequest;
import app.util.AppConstants;
import app.util.BackgroundTask;

/** Asks the panel for a trial account; its first answer entry gives success, key and MSG. */
public class TrialLoadTask extends BackgroundTask {
    public final AdEventListener listener;
    public final ApiRequest request;
    private String key = "";
    private String msg = "";

    public TrialLoadTask(AdEventListener listener, ApiRequest request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public String doInBackground() {
        try {
            JSONObject entry = new JSONObject(AppConstants.sendRequest(ApiConstants.apiUrl, request))
                    .getJSONArray("LANTEVIK_APP").getJSONObject(0);
            key = entry.optString("key");
            msg = entry.optString("MSG");
            // A missing "success" gives "0"; when the answer cannot be parsed, key and msg stay ""
            // and the status is "0".
            return entry.optString("success", "0");
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object status) {
        listener.onAccountChecked((String) status, key, msg);
    }
}
