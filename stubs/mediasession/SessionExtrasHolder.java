// Stand-in for media3 MediaSession's extras holder (library internal; compile-only).
package mediasession;

public class SessionExtrasHolder {
    public android.os.Bundle extras = new android.os.Bundle();
}
