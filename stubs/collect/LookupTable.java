// Stand-in for an unidentified library's lookup table (library internal; compile-only).
package collect;

public class LookupTable {
}
