// Stand-in for media3 CuesWithTiming (library internal; compile-only).
package text;

public class Sample {
    public long duration;
    public java.util.List items;
    public long timeUs;
}
