package click;

import lantevik.streambox.activity.CatchUpEpgActivity;

/** The catch-up programme screen behind MixedListAdapter mode 0 (its rows are ClickDispatcher 6). */
public class EpgListener {
    public final CatchUpEpgActivity activity;

    public EpgListener(CatchUpEpgActivity activity) {
        this.activity = activity;
    }
}
