// Stand-in for Guava ImmutableList.Builder (library internal; compile-only).
package collect;

public class ItemListBuilder {
    public ArrayItemList build() {
        return new ArrayItemList();
    }
}
