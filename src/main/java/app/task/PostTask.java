/*
 * Sends the request to ApiConstants.apiUrl on a worker thread through BackgroundTask, and hands
 * the callback's onEnd the status and the MSG read from the first object of the "LANTEVIK_APP"
 * array.
 */
package app.task;

import org.json.JSONObject;

import app.callback.AnalyticsTracker;
import app.constants.ApiConstants;
import app.network.ApiRequest;
import app.util.AppConstants;
import app.util.BackgroundTask;

/** Posts a panel request whose first answer entry gives success and MSG. */
public class PostTask extends BackgroundTask {
    public final AnalyticsTracker callback;
    public final ApiRequest request;
    private String message = "";

    public PostTask(AnalyticsTracker callback, ApiRequest request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public String doInBackground() {
        try {
            JSONObject entry = new JSONObject(AppConstants.sendRequest(ApiConstants.apiUrl, request))
                    .getJSONArray("LANTEVIK_APP").getJSONObject(0);
            message = entry.optString("MSG");
            // A missing "success" gives "0". An empty or unparsable answer from sendRequest throws
            // before MSG is read, so it also gives "0" with message left as "".
            return entry.optString("success", "0");
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object status) {
        callback.onEnd((String) status, message);
    }
}
