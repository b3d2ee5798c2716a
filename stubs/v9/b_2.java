// Stand-in for androidx.webkit BoundaryInterfaceReflectionUtil.castToSuppLibClass (library internal; compile-only).
package v9;

public final class b_2 {
    public static Object d(Class clazz, java.lang.reflect.InvocationHandler handler) {
        return null;
    }
}
