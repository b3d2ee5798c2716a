// Stand-in for Guava ImmutableList.of/copyOf (library internal; compile-only).
package collect;

public final class FrozenList {
    public static java.util.List single(Object item) {
        return java.util.Collections.singletonList(item);
    }

    public static java.util.List copyOf(java.util.Collection items) {
        return new java.util.ArrayList(items);
    }
}
