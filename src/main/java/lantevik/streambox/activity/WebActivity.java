/*
 * Displays a web page in a WebView with a title and a progress bar. The URL and title come from
 * the "web_url" and "page_title" intent extras. ProgressWebChromeClient drives the bar, and
 * JavaScript is enabled. On TV boxes the on-screen back button is hidden and focus goes to the
 * WebView. The back key walks the WebView history and finishes the activity once no earlier page
 * remains.
 */
package lantevik.streambox.activity;

import app.clicks.ActivityFinishClickListener;
import app.clicks.InsetsPaddingListener;
import app.clicks.ListenerRegistry;
import app.clicks.ProgressWebChromeClient;
import app.clicks.WebViewClientImpl;

import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;

import window.WindowHelper;

import app.utils.AppUtils;

import lantevik.streambox.R;

public class WebActivity extends ActivityHost {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_Container), new InsetsPaddingListener(25));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.main_Container).setBackgroundResource(AppUtils.getBackgroundRes(this));
        Intent intent = getIntent();
        String url = intent.getStringExtra("web_url");
        String title = intent.getStringExtra("page_title");

        findViewById(R.id.img_btn_back).setOnClickListener(new ActivityFinishClickListener(this, 16));
        // TV boxes rely on the remote's back key, handled in onKeyDown, so the on-screen button is
        // removed.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.img_btn_back).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.text_title)).setText(title);
        ProgressBar bar = findViewById(R.id.pb_progressBar);
        webView = findViewById(R.id.wv_web);
        webView.setWebViewClient(new WebViewClientImpl());
        webView.setWebChromeClient(new ProgressWebChromeClient(bar, 0));
        webView.getSettings().setJavaScriptEnabled(true);

        // A missing "web_url" extra leaves the WebView empty, with the title still shown.
        if (url != null) {
            webView.loadUrl(url);
        }
        if (DeviceUtils.isTvBox(this)) {
            webView.requestFocus();
        }

        ListenerRegistry onBackPressedCallback = new ListenerRegistry(this, 15);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_web;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Example: open page A, then follow a link to B. The first back returns to A, and the
            // second finishes the activity. A null webView also finishes.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
