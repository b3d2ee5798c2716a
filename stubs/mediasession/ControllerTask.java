// Stand-in for media3 ConnectedControllersManager's queued controller task (library internal; compile-only).
package mediasession;

public class ControllerTask {
}
