/*
 * Plain holder for one live channel: the constructor sets id, name and icon, and the other fields
 * stay null until assigned.
 */
package app.item;

/** A live channel (or radio station). */
public class ChannelItem {
    public String id;
    public String name;
    public String icon;
    public String epgId;
    public String categoryId;
    public String archive;
    public String adultFlag;

    public ChannelItem(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }
}
