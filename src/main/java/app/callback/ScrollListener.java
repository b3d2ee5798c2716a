package app.callback;

import java.util.ArrayList;

/** Listener of a paged list load. */
public interface ScrollListener {
    void onStart();

    void onResult(String status, ArrayList list);
}
