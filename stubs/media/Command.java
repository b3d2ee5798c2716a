// Stand-in for media3 SessionCommand (library internal; compile-only).
package media;

public class Command {
}
