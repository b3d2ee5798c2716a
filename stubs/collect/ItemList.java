// Stand-in for Guava ImmutableList's static factories as merged into media3 (library internal; compile-only).
package collect;

public final class ItemList {
    public static final ItemCursor EMPTY_CURSOR = new ItemCursor();

    public static ArrayItemList of(Object item) {
        ArrayItemList list = new ArrayItemList();
        list.add(item);
        return list;
    }

    public static ItemListBuilder builder() {
        return new ItemListBuilder();
    }
}
