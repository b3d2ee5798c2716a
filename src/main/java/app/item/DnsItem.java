package app.item;

/** A server (DNS) the user may pick on the sign-in screen. */
public class DnsItem {
    public String id;
    public String title;
    public String url;

    public DnsItem(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
