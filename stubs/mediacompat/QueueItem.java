// Stand-in for androidx.media MediaSessionCompat.QueueItem (library internal; compile-only).
package mediacompat;

public class QueueItem {
    public QueueItem(MediaDescriptionCompat description, long id) {
    }
}
