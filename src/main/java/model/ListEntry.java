package model;

/** A named list entry. */
public class ListEntry {
    public String name;

    public ListEntry(String name) {
        this.name = name;
    }
}
