package app.item;

import org.json.JSONObject;

/** A live, movie or series category; ids "01", "02", "03" stand for favourites, recents, downloads. */
public class CategoryItem {
    public String id;
    public String name;
    public boolean selected;
    /** The server's is_adult ("1" for adult content); none for the fixed entries and playlist groups. */
    public String adultFlag;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** A category of a get_*_categories answer. */
    public CategoryItem(JSONObject o) {
        this(o.optString("category_id"), o.optString("category_name"));
        adultFlag = o.optString("is_adult");
    }
}
