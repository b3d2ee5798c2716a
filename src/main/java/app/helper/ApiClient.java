package app.helper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiRequest;
import app.util.AppConstants;
import listener.EpisodeSelectListener;

/**
 * Two jobs: it builds the requests for the vendor panel, and it is the ad gate of a list screen.
 * No ad service is available, so an ad never loads: the banner stays hidden and a selection goes
 * straight on to the listener.
 */
public class ApiClient {

    public final Context context;
    public final EpisodeSelectListener listener;

    public ApiClient(Context context) {
        this(context, null);
    }

    public ApiClient(Context context, EpisodeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A panel request: form field "data" = Base64 of the JSON {"method_name": action, ...}.
     * get_device_user sends activation_code (c) and device_id (d); get_trial user_name (a);
     * post_report title, message, user_name and user_pass (a to d); other actions value_1 to value_4.
     */
    public ApiRequest buildRequest(String action, String a, String b, String c, String d) {
        JSONObject json = new JSONObject();
        try {
            json.put("method_name", action);
            switch (action) {
                case "get_device_user":
                    json.put("device_id", d).put("activation_code", c);
                    break;
                case "get_trial":
                    json.put("user_name", a);
                    break;
                case "post_report":
                    json.put("title", a).put("message", b).put("user_name", c).put("user_pass", d);
                    break;
                default:
                    json.put("value_1", a).put("value_2", b).put("value_3", c).put("value_4", d);
            }
        } catch (JSONException ignored) {
        }
        return AppConstants.buildPanelRequest(json);
    }

    /** The banner of the given type; none loads, so its container stays hidden. */
    public void showBanner(LinearLayout container, String bannerType) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /** Opens the selected item (an interstitial would come first if one loaded). */
    public void select(int position) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
