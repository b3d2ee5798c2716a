// Stand-in for a media3 session "done" marker object (Kotlin Unit-like; library internal; compile-only).
package app.common;

public final class Completed {
    public static final Completed INSTANCE = new Completed();
}
