// Stand-in for emoji2 EmojiCompat.MetadataRepoLoader (library internal; not served here; compile-only).
package androidx.emoji2.text;

public class MetadataRepoLoader {
    public void load(LoaderCallbackWrapper callback) {
    }
}
