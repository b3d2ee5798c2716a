// Stand-in for media3 Assertions (library internal; compile-only).
package check;

public final class Checks {
    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
