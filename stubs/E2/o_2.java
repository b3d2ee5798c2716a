// Stand-in for an unidentified library's dependency provider (library internal; compile-only).
package E2;

public class o_2 {
}
