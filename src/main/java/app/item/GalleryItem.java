package app.item;

/** A gallery image (TMDB file path). */
public class GalleryItem {
    public String path;

    public GalleryItem(String path) {
        this.path = path;
    }
}
