/*
 * Single-method function from one untyped value to another; callers and implementers cast on both
 * sides.
 */
package app.functional;

public interface ValueMapper {
    Object apply(Object obj);
}
