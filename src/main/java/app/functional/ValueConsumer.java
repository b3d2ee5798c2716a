/*
 * Single-method callback that takes one untyped value and returns nothing, so implementers must
 * cast the argument themselves.
 */
package app.functional;

public interface ValueConsumer {
    void accept(Object obj);
}
