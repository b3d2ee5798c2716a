// Stand-in for media3's MediaPeriodQueue view that lists its periods (library internal; compile-only).
package list;

public interface ItemSource {
    com.google.common.collect.ImmutableList getItems();
}
