// Stand-in for Guava UnmodifiableListIterator (library internal; compile-only).
package collect;

public class ItemCursor {
}
