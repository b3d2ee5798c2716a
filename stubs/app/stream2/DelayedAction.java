// Stand-in for media3 ConnectedControllersManager.ConnectedControllerRecord (library internal; compile-only).
package app.stream2;

public class DelayedAction {
}
