// Stand-in for Guava's ImmutableList.copyOf (library internal; compile-only).
package list;

public final class ListSnapshot {
    public static ListSnapshot copyOf(ItemList items) {
        return new ListSnapshot();
    }
}
