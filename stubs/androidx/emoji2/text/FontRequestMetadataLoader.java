// Stand-in for emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (library internal; not served here; compile-only).
package androidx.emoji2.text;

public class FontRequestMetadataLoader extends MetadataRepoLoader {
    public final Object lock = new Object();
    public java.util.concurrent.Executor executor;
}
