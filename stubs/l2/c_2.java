// Stand-in for androidx.webkit WebMessageCompat (library internal; compile-only).
package l2;

public class c_2 {
    public c_2(String data) {
    }

    public c_2(byte[] data) {
    }
}
