package com.google.android.gms.cast.framework;

/** Stand-in for Cast's CastSession (a session with a Cast device; none is ever found). */
public class CastSession extends Session {
}
