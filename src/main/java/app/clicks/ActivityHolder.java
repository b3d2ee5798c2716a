package app.clicks;

import click.EpgListener;
import lantevik.streambox.activity.CatchUpEpgActivity;

/** The catch-up programme screen, as listener of its lists (ClickDispatcher 6 and 24). */
public class ActivityHolder extends EpgListener {
    public ActivityHolder(CatchUpEpgActivity activity) {
        super(activity);
    }
}
