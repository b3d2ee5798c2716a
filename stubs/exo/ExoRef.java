// Stand-in for a Guava Function lambda merged in media3 (library internal; compile-only).
package exo;

public class ExoRef {
    public final int kind;

    public ExoRef(int kind) {
        this.kind = kind;
    }
}
