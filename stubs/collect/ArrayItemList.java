// Stand-in for Guava ImmutableList as merged into media3 (library internal; compile-only).
package collect;

public class ArrayItemList extends java.util.ArrayList {
    public static final ArrayItemList EMPTY = new ArrayItemList();
}
