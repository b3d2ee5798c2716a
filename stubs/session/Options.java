// Stand-in for media3 session options (library internal; compile-only).
package session;

public class Options {
}
