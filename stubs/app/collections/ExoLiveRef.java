// Stand-in for Guava ImmutableCollection as merged by R8 (library internal; compile-only).
package app.collections;

public abstract class ExoLiveRef extends java.util.AbstractCollection {
}
