// Stand-in for MediaDescriptionCompat (library internal; compile-only).
package H1;

public class n_2 {
    public n_2(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description, android.graphics.Bitmap icon, android.net.Uri iconUri, android.os.Bundle extras, android.net.Uri mediaUri) {
    }
}
