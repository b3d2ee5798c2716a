// Stand-in for media3 session extras holder (library internal; compile-only).
package G1;

public class G0_2 {
    public android.os.Bundle d = new android.os.Bundle();
}
