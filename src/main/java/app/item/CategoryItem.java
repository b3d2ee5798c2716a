package app.item;

/** A live, movie or series category; ids "01", "02", "03" stand for favourites, recents, downloads. */
public class CategoryItem {
    public String id;
    public String name;
    public boolean selected;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
