// Stand-in for Firebase In-App Messaging Logging (library internal; compile-only).
package proxy;

public final class ProxyFactory {
    public static void log(String message) {
    }
}
