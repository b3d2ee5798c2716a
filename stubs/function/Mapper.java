// Stand-in for Guava Function (library internal; compile-only).
package function;

public interface Mapper {
    Object apply(Object value);
}
