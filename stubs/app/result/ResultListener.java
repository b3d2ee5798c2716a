// Stand-in for a Supplier (unidentified library internal; compile-only).
package app.result;

public interface ResultListener {
    Object getResult();
}
