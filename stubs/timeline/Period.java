// Stand-in for media3 Timeline.Period (library internal; compile-only).
package timeline;

public class Period {
}
