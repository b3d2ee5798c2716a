// Stand-in for an unidentified library's dependency provider (library internal; compile-only).
package H2;

public class e_2 {
}
