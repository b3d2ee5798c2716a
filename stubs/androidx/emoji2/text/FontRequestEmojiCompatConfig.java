// Stand-in for emoji2 FontRequestEmojiCompatConfig (library internal; not served here; compile-only).
package androidx.emoji2.text;

public class FontRequestEmojiCompatConfig {
    public Object loader;
}
