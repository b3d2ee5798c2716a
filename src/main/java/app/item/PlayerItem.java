package app.item;

/** An entry of the login-method menu. */
public class PlayerItem {
    public int iconRes;
    public String name;
    public boolean selected;

    public PlayerItem(int iconRes, String name, boolean selected) {
        this.iconRes = iconRes;
        this.name = name;
        this.selected = selected;
    }
}
