// Stand-in for an unidentified library's host object (library internal; compile-only).
package request;

public class PlayerHost {
}
