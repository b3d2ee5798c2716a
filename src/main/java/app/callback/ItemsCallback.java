package app.callback;

import java.util.ArrayList;

/** Listener of the panel poster load (StreamLoadTask kind 3). */
public interface ItemsCallback {
    void onStart();

    void onEnd(String status, ArrayList list);
}
