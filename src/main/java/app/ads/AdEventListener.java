package app.ads;

/** Listener of the trial-account request: status, key ("2" created, "1" already had one) and message. */
public interface AdEventListener {
    void onStart();

    void onAccountChecked(String status, String key, String msg);
}
