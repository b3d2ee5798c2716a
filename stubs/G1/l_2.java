// Stand-in for media3 LegacyConversions (library internal; compile-only).
package G1;

public final class l_2 {
    public static long a(Integer folderType) {
        return 0L;
    }
}
