package app.item;

/** A notification from the panel: its title and HTML message. */
public class NotificationItem {
    public String title;
    public String message;

    public NotificationItem(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /** The list row (MediaAdapter mode 2) shows the title. */
    @Override
    public String toString() {
        return title;
    }
}
