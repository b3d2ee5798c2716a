/*
 * Adapts a caller's app.callback ItemsHandler to the app.listeners.ItemsHandler that DataLoadTask
 * reports to: onStart is passed through, and onListLoaded's status and list reach the caller's
 * onResult unchanged.
 */
package app.task;

import android.content.Context;

import java.util.ArrayList;

import app.callback.ItemsHandler;
import task.DataLoadTask;

/** DataLoadTask for a MultiPurposeListener screen: the categories go to its onResult. */
public class CategoryLoadTask extends DataLoadTask {
    public CategoryLoadTask(Context context, int kind, ItemsHandler listener) {
        super(context, kind, new app.listeners.ItemsHandler() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onListLoaded(String status, ArrayList list) {
                listener.onResult(status, list);
            }
        });
    }
}
