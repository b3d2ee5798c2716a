// Stand-in for a Glide LinkedHashMap-backed cache piece (library internal; compile-only).
package E0;

public class d_2 extends java.util.LinkedHashMap {
    public d_2(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
