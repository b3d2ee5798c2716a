// Stand-in for an unidentified library holder (library internal; compile-only).
package app.stream2;

public class Holder {
}
