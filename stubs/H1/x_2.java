// Stand-in for MediaSessionCompat.QueueItem (library internal; compile-only).
package H1;

public class x_2 {
    public x_2(n_2 description, long id) {
    }
}
