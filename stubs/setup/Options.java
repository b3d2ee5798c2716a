// Stand-in for an unidentified library's options (library internal; compile-only).
package setup;

public class Options {
}
