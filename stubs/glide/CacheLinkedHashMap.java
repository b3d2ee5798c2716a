// Stand-in for a Glide LinkedHashMap-backed cache piece (library internal; compile-only).
package glide;

public class CacheLinkedHashMap extends java.util.LinkedHashMap {
    public CacheLinkedHashMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
