package app.listeners;

import java.util.ArrayList;

/** Listener of a playlist (M3U) load: status, playlist name and the parsed entries. */
public interface MovieLoadCallback {
    void onStart();

    void onLoginResult(String status, String name, ArrayList list);
}
