package app.callback;

import java.util.ArrayList;

/** Listener of an EPG load. */
public interface ClickListener {
    void onStart();

    void onEpgLoaded(ArrayList list);
}
