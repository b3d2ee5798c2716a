// Stand-in for Guava's AsyncFunction (library internal; compile-only).
package future;

public interface TaskFunction {
    Object apply(Object input) throws Exception;
}
