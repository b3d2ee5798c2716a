package app.listeners;

import java.util.ArrayList;

/** Listener of a search or paged list load. */
public interface ScrollListener {
    void onStart();

    void onListLoaded(String status, ArrayList list);
}
