// Stand-in for media3 MediaSessionStub.Controller2Cb (library internal; compile-only).
package G1;

public class p0_2 {
    public Object s;
}
