// Stand-in for emoji2 EmojiCompatInitializer's loader-callback wrapper (library internal; not served here; compile-only).
package androidx.emoji2.text;

public class j {
    public j(Object callback, java.util.concurrent.ThreadPoolExecutor executor) {
    }
}
