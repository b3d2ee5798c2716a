// Stand-in for Guava's ImmutableList as media3's MediaPeriodQueue hands it out (library internal; compile-only).
package list;

public interface ItemList {
    boolean isEmpty();

    Object get(int index);
}
