/*
 * Plain holder for one movie stream; the constructor sets all four fields, id first.
 */
package app.item;

/** A movie (VOD stream). */
public class MovieItem {
    public String id;
    public String name;
    public String icon;
    public String rating;

    public MovieItem(String id, String name, String icon, String rating) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.rating = rating;
    }
}
