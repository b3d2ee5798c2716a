// Stand-in for an unidentified library's snapshot (library internal; compile-only).
package bootstrap;

public class Snapshot {
}
