// Stand-in for a Glide cache piece built from a Context (library internal; compile-only).
package glide;

public class ContextCache {
    public ContextCache(android.content.Context context, int kind) {
    }
}
