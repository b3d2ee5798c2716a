package app.model;

/** A radio-button option: its title and value. */
public class OptionItem {
    public String title;
    public int id;

    public OptionItem(String title, int id) {
        this.title = title;
        this.id = id;
    }
}
