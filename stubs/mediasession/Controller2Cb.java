// Stand-in for media3 MediaSessionStub.Controller2Cb (library internal; compile-only).
package mediasession;

public class Controller2Cb {
    public Object iController;
}
