/*
 * Handles clicks for two unrelated screens, chosen by kind; owner, item and extra are untyped and
 * cast per kind, so a caller must pass the matching types or the cast throws ClassCastException.
 * Kind 0 flips a category's selected flag in the filter-categories list, swaps its icon, adds or
 * removes the category id in the filter table for the activity's page type, and marks the activity
 * as changed. Every other kind checks a report message typed in an EditText and, when the device
 * is online, posts it as a post_report request with the stored user name and password.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import app.callback.AnalyticsTracker;
import app.dialog.TitleToast;
import app.item.CategoryItem;
import app.player.ActionDispatcher;
import app.task.PostTask;
import lantevik.streambox.R;

import lantevik.streambox.activity.FilterCategoriesActivity;

public final class ClickAction implements View.OnClickListener {

    /**
     * A MixedListAdapter for kind 0 and a TitleToast for every other kind.
     */
    public final Object owner;
    /**
     * The CategoryItem for kind 0 and the message EditText for every other kind.
     */
    public final Object item;
    /**
     * The ImageViewHolder for kind 0; for other kinds a String passed as the report request's
     * second argument.
     */
    public final Object extra;
    public final int kind;

    public ClickAction(Object owner, Object item, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MixedListAdapter adapter = (MixedListAdapter)owner;
                CategoryItem category = (CategoryItem)item;
                // The flag is flipped first, so the icon, the filter table write and the toast
                // below all use the new value.
                category.selected = !category.selected;
                ImageViewHolder holder = (ImageViewHolder)extra;
                // Done icon when the category is now selected, clear icon when it is not.
                holder.iconImage.setImageResource(Boolean.TRUE.equals(category.selected)
                        ? R.drawable.baseline_done_24
                        : R.drawable.baseline_clear_24);

                boolean isFilter = category.selected;
                // The adapter's context must be an ActionDispatcher whose target is the
                // FilterCategoriesActivity.
                FilterCategoriesActivity activity = (FilterCategoriesActivity)((ActionDispatcher)adapter.context).target;

                // Set on every toggle, even one that undoes an earlier toggle of the same
                // category.
                activity.isChanged = true;

                String screen = activity.pageType;
                String catId = category.id;
                
                // Update the filter list based on the type of category
                switch (screen) {
                    // The page type picks the table: series and movie have their own, and any
                    // other value uses filter_live.
                    case "series":
                        if (isFilter) activity.dbHelper.addToFilter("filter_series", catId);
                        else activity.dbHelper.removeFromFilter("filter_series", catId);
                        break;
                    case "movie":
                        if (isFilter) activity.dbHelper.addToFilter("filter_movie", catId);
                        else activity.dbHelper.removeFromFilter("filter_movie", catId);
                        break;
                    default:
                        if (isFilter) activity.dbHelper.addToFilter("filter_live", catId);
                        else activity.dbHelper.removeFromFilter("filter_live", catId);
                        break;
                }

                // Show toast message depending on whether the filter is applied
                Toasty.makeText(activity,
                        activity.getString(isFilter
                                ? R.string.txt_filter_categories_applied
                                : R.string.txt_filter_categories_removed),
                        Toast.LENGTH_LONG);
                return;
            default:
                TitleToast reportDialog = (TitleToast)owner;
                EditText editText = (EditText)item;
                // A message of only whitespace counts as empty: the field shows an error and takes
                // focus, and nothing is sent.
                boolean empty = editText.getText().toString().trim().isEmpty();
                Context context = reportDialog.activity;
                if (empty) {
                    editText.setError(context.getString(R.string.error_msg_write_msg));
                    editText.requestFocus();
                } else {
                    // The untrimmed text is sent, so leading and trailing spaces stay in the
                    // report.
                    String msg = editText.getText().toString();
                    // When offline only a short toast is shown and no request is built.
                    if (!NetworkUtils.isConnected(context)) {
                        Toast.makeText(context, context.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog is wrapped as the callback that receives the post's result.
                        AnalyticsTracker reportCallback = new AnalyticsTracker(reportDialog, 13);
                        PostTask postTask = new PostTask(reportCallback,
                                reportDialog.helper.buildRequest("post_report", (String) extra,
                                        msg,
                                        reportDialog.sharedPref.getUserName(),
                                        reportDialog.sharedPref.getUserPassword()
                                )
                        );
                        postTask.execute();
                    }
                }
                break;
        }
    }
}
