// Stand-in for media3 LegacyConversions (library internal; compile-only).
package mediasession;

public final class LegacyConversions {
    public static long convertToExtraBtFolderType(Integer folderType) {
        return 0L;
    }
}
