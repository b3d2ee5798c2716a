// Stand-in for an unidentified library holder (library internal; compile-only).
package app.stream;

public class StreamHolder {
    public Object dataSource;
    public Object imageSource;
}
