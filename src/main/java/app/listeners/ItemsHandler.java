package app.listeners;

import java.util.ArrayList;

/** Listener of a list load: onStart before the request, onListLoaded with "1" (or "0") and the items. */
public interface ItemsHandler {
    void onStart();

    void onListLoaded(String status, ArrayList list);
}
