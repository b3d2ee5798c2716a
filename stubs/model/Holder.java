// Stand-in for a media3 value holder (library internal; compile-only).
package model;

public class Holder {
    public Object value;
}
