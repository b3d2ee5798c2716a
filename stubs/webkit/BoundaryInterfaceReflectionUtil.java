// Stand-in for androidx.webkit BoundaryInterfaceReflectionUtil.castToSuppLibClass (library internal; compile-only).
package webkit;

public final class BoundaryInterfaceReflectionUtil {
    public static Object castToSuppLibClass(Class clazz, java.lang.reflect.InvocationHandler handler) {
        return null;
    }
}
