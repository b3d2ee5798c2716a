package app.item;

/** A poster image from the panel. */
public class PosterItem {
    public String posterUrl;

    public PosterItem(String posterUrl) {
        this.posterUrl = posterUrl;
    }
}
