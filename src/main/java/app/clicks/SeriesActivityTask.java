package app.clicks;

import task.DataLoadTask;
import library.version.TaskDispatcher;
import lantevik.streambox.activity.SeriesActivity;

/**
 * Deferred work for the series screen, chosen by mode.
 */
public final class SeriesActivityTask implements Runnable {

    public final int mode; // 0 resets paging and reloads, 1 loads series, otherwise runs the load task
    public final SeriesActivity activity;

    public SeriesActivityTask(SeriesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Paging state is reset before openSelectedCategory, so the reopened category starts at page 1
                // and is not marked as loading or refreshing.
                activity.isLoading = false;
                activity.hasMorePages = false;
                activity.isRefreshing = false;
                activity.pageIndex = 1;

                activity.openSelectedCategory();
                break;
            case 1:
                activity.loadSeries();
                break;
            default:
                DataLoadTask task = new DataLoadTask(activity, 3, new TaskDispatcher(activity, 24));
                task.execute();
                break;
        }
    }
}
