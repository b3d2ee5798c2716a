// Stand-in for emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (library internal; not served here; compile-only).
package androidx.emoji2.text;

public class m_2 extends h_2 {
    public final Object v = new Object();
    public java.util.concurrent.Executor x;
}
