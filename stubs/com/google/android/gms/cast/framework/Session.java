package com.google.android.gms.cast.framework;

/** Stand-in for Cast's Session (not served). No Cast device is ever found, so none is created here. */
public abstract class Session {
    public boolean isConnected() {
        return false;
    }
}
