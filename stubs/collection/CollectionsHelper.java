// Stand-in for Kotlin's CollectionsKt.joinToString$default (library internal; compile-only).
package collection;

import java.util.ArrayList;

public final class CollectionsHelper {
    /**
     * Ignores transform and defaultsMask, which Kotlin's joinToString$default applies.
     */
    public static String join(ArrayList items, String separator, Object transform, int defaultsMask) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
