/*
 * Plain holder for one series entry; the constructor takes the name before the id.
 */
package app.item;

/** A series. */
public class ChannelItem2 {
    public String id;
    public String name;
    public String cover;
    public String rating;

    public ChannelItem2(String name, String id, String cover, String rating) {
        this.name = name;
        this.id = id;
        this.cover = cover;
        this.rating = rating;
    }
}
