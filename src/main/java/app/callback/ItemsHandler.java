package app.callback;

import java.util.ArrayList;

/** Listener of a list load: onStart before the request, onResult with "1" (or "0") and the items. */
public interface ItemsHandler {
    void onStart();

    void onResult(String status, ArrayList list);
}
