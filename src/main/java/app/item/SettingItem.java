package app.item;

/** A settings tile: its title and icon. */
public class SettingItem {
    public String title;
    public int iconRes;

    public SettingItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
