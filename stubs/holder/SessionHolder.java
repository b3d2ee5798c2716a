// Stand-in for an unidentified library's session holder (library internal; compile-only).
package holder;

public class SessionHolder {
    public Object state;
}
