package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.adapter.CategoryAdapter;
import lantevik.streambox.activity.SearchActivity;

/**
 * The keyboard's action key on a search field closes the keyboard, then SearchActivity (8) runs
 * the search and the category screens (3 Filter, 4 FilterPlaylist, 7 Movie, 9 Series) filter
 * their category list.
 */
public class SearchEditorAction implements TextView.OnEditorActionListener {
    public final Activity activity;
    public final int kind;

    public SearchEditorAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        if (kind == 8) {
            if (!v.getText().toString().trim().isEmpty()) {
                ((SearchActivity) activity).performSearch();
            }
            return true;
        }
        CategoryAdapter adapter = SearchTextWatcher.categories(activity, kind == 9 ? 8 : kind);
        if (adapter != null) {
            adapter.getFilter().filter(v.getText());
        }
        return true;
    }
}
