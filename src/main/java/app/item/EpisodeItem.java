package app.item;

/** A season or catch-up day entry; id "0" is an entry that does nothing. */
public class EpisodeItem {
    public String id;
    public String name;

    public EpisodeItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
