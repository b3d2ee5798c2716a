// Stand-in for emoji2 EmojiCompat.MetadataRepoLoaderCallback (library internal; not served here;
// compile-only).
package androidx.emoji2.text;

public abstract class MetadataRepoLoaderCallback {

    public abstract void onFailed(Throwable throwable);
}
