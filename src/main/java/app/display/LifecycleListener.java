package app.display;

/** Called when a saved setting has been applied. */
public interface LifecycleListener {
    void onSetupComplete();
}
