// Stand-in for media3 MediaSession.ControllerInfo (library internal; compile-only).
package mediasession;

public class ControllerInfo {
    public Object controllerCb;
    public int interfaceVersion;
}
