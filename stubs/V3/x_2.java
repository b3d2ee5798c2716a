// Stand-in for Guava ListenableFuture (library internal; compile-only).
package V3;

public interface x_2 {
}
