package app.clicks;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The copy-on-write list lets listeners be added or removed while another thread iterates over a
 * snapshot.
 */
public final class ListenerRegistry {

    public final CopyOnWriteArrayList listeners;
    public boolean enabled;
    public Object owner;
    public int kind;
    public q8.g_2 dispatcher;

    public ListenerRegistry(androidx.nemosofts.b_2 host, int i) {
        this(true);
        this.kind = i;
        this.owner = host;
    }

    public ListenerRegistry(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Starts disabled with kind 26, whereas the host constructor starts enabled.
     */
    public ListenerRegistry(androidx.fragment.app.Y_2 manager) {
        this(false);
        this.kind = 26;
        this.owner = manager;
    }
}
