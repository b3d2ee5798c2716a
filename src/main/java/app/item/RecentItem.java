/*
 * Plain holder for one series episode; the constructor sets all seven fields in the order they are
 * declared, storing each value as given with no checks.
 */
package app.item;

/** An episode of a series. */
public class RecentItem {
    public String id;
    public String title;
    public String url;
    public String cover;
    public String rating;
    public String duration;
    public String subtitle;

    public RecentItem(String id, String title, String url, String cover, String rating, String duration, String subtitle) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.cover = cover;
        this.rating = rating;
        this.duration = duration;
        this.subtitle = subtitle;
    }
}
