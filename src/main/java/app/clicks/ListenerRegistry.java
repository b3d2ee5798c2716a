/*
 * Back-press callback whose behaviour depends on the kind number and owner that its constructors
 * set. The two other constructors chain to the boolean one, which creates the listener list and
 * sets the initial enabled state.
 */
package app.clicks;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.activity.OnBackPressedCallback;
import android.app.Activity;
import android.webkit.WebView;

import app.dialog.DialogHolder;

public final class ListenerRegistry extends OnBackPressedCallback {

    /**
     * CopyOnWriteArrayList copies its array on every write, so an iteration works on a snapshot
     * and is not broken by concurrent adds or removes.
     */
    public final CopyOnWriteArrayList listeners;
    public boolean enabled;
    public Object owner;
    public int kind;
    public kotlin.jvm.functions.Function0 dispatcher;

    /**
     * Enabled from the start, with the host as owner and the caller's kind.
     */
    public ListenerRegistry(androidx.nemosofts.ActivityHost host, int kind) {
        this(true);
        this.kind = kind;
        this.owner = host;
    }

    public ListenerRegistry(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Starts disabled, so it receives no back presses until it is enabled; kind is fixed at 26.
     */
    public ListenerRegistry(androidx.fragment.app.FragmentManager manager) {
        this(false);
        this.kind = 26;
        this.owner = manager;
    }

    /**
     * Each kind's screen handles back as its key handler does: sign-in and add screens go through
     * DialogHolder.handleBack, home and chooser screens ask to exit, the web screen steps back
     * through its history, and the rest finish.
     */
    @Override
    public void handleOnBackPressed() {
        // owner is cast to Activity for every kind, so it must be an Activity whenever this
        // callback runs.
        Activity activity = (Activity) owner;
        switch (kind) {
            case 1:
            case 2:
            case 10:
            case 11:
            case 12:
                DialogHolder.handleBack(activity);
                break;
            case 7:
            case 9:
            case 13:
            case 14:
                DialogHolder.showExitDialog(activity);
                break;
            case 15:
                WebView webView = ((lantevik.streambox.activity.WebActivity) activity).webView;
                // The web view is null-checked, and back finishes the screen only once no page
                // history is left.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
                break;
            default:
                activity.finish();
        }
    }
}
