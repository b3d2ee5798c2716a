// Stand-in for media3 ConnectedControllersManager's queued controller task (library internal; compile-only).
package G1;

public class f_2 {
}
