// Stand-in for Guava Lists.transform (library internal; compile-only).
package collect;

public final class ListOps {
    public static java.util.List map(java.util.List items, Object function) {
        return items;
    }
}
