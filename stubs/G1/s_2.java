// Stand-in for media3 MediaSession.ControllerInfo (library internal; compile-only).
package G1;

public class s_2 {
    public Object d;
    public int c;
}
