/*
 * Shows the title and HTML message of the notification selected through the shared ApiConstants
 * state, with the layout padded for the system insets.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;

import app.clicks.ActivityFinishClickListener;
import app.clicks.InsetsPaddingListener;
import app.constants.ApiConstants;
import app.item.NotificationItem;

import lantevik.streambox.R;

/**
 * One notification of ApiConstants.notificationList, the one at
 * ApiConstants.notificationPosition: its title and its message as HTML.
 */
public class NotificationsWebActivity extends ActivityHost {

    @Override
    public int getLayoutResourceId() {
        return R.layout.screen_notifications_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.screen_root), new InsetsPaddingListener(2));
        findViewById(R.id.screen_back).setOnClickListener(new ActivityFinishClickListener(this, 10));
        // A position of -1 or one past the list end leaves the title and web view at their layout
        // defaults instead of throwing.
        if (ApiConstants.notificationPosition >= 0 && ApiConstants.notificationPosition < ApiConstants.notificationList.size()) {
            // The list is untyped, so the entry is cast. The message is rendered as HTML with a
            // null base URL, so relative links have nothing to resolve against.
            NotificationItem item = (NotificationItem) ApiConstants.notificationList.get(ApiConstants.notificationPosition);
            ((TextView) findViewById(R.id.screen_title)).setText(item.title);
            ((WebView) findViewById(R.id.screen_web)).loadDataWithBaseURL(null, item.message, "text/html", "UTF-8", null);
        }
    }
}
