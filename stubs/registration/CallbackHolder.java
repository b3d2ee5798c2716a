// Stand-in for an unidentified library callback container (library internal; compile-only).
package registration;

public class CallbackHolder {
    public void d(Object value) {
    }
}
