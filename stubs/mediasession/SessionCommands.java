// Stand-in for media3 SessionCommands (library internal; compile-only).
package mediasession;

public class SessionCommands {
}
