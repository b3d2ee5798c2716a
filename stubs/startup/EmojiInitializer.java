// Stand-in for emoji2 EmojiCompatInitializer.BackgroundDefaultLoader (library internal; not served here; compile-only).
package startup;

public class EmojiInitializer {
    public android.content.Context context;
}
