package app.callback;

import java.util.ArrayList;

/** Listener of a movie category or page load. */
public interface ListLoadListener {
    void onStart();

    void onMoviesLoaded(String status, ArrayList list);
}
