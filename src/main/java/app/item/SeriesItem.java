/*
 * Series details holder: the constructor fills id, name and cover, while plot, genre, releaseDate
 * and rating stay null until assigned.
 */
package app.item;

/** Details of one series. */
public class SeriesItem {
    public String id;
    public String name;
    public String cover;
    public String plot;
    public String genre;
    public String releaseDate;
    public String rating;

    public SeriesItem(String id, String name, String cover) {
        this.id = id;
        this.name = name;
        this.cover = cover;
    }
}
