// Stand-in for a Glide cache piece built from a Context (library internal; compile-only).
package G2;

public class c_2 {
    public c_2(android.content.Context context, int kind) {
    }
}
