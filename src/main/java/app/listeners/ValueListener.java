package app.listeners;

/** Receives the screen layout chosen in the multi-screen settings. */
public interface ValueListener {
    void saveScreenMode(int which);
}
