// Stand-in for androidx.webkit WebMessageCompat (library internal; compile-only).
package webkit;

public class WebMessageCompat {
    public WebMessageCompat(String data) {
    }

    public WebMessageCompat(byte[] data) {
    }
}
