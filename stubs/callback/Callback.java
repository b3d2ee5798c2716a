// Stand-in for an unidentified library callback (library internal; compile-only).
package callback;

public interface Callback {
}
