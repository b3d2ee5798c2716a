// Stand-in for emoji2 EmojiCompatInitializer's loader-callback wrapper (library internal; not served here; compile-only).
package androidx.emoji2.text;

public class LoaderCallbackWrapper {
    public LoaderCallbackWrapper(Object callback, java.util.concurrent.ThreadPoolExecutor executor) {
    }
}
