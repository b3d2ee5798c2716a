// Stand-in for emoji2 FontRequestEmojiCompatConfig (library internal; not served here; compile-only).
package emoji;

public class EmojiProvider {
    public Object loader;
}
