// Stand-in for Kotlin Intrinsics.checkNotNullParameter as merged by R8 (library internal; compile-only).
package app;

public final class Validators {
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
