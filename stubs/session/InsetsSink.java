// Stand-in for a media3 MediaSessionImpl collaborator (library internal; compile-only).
package session;

public class InsetsSink {
}
