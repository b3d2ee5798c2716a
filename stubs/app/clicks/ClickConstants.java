// Stand-in for an R8 class-initialisation constant holder (library internal; compile-only).
package app.clicks;

public final class ClickConstants {
    public static int value;
}
