package app.analytics;

import android.content.Context;

/** Screen-use tracking; the app has no analytics service, so nothing is recorded. */
public class AnalyticsTracker {

    public final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }
}
