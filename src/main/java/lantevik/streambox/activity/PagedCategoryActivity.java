package lantevik.streambox.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.dialog.DialogHolder;
import app.item.CategoryItem;
import app.util.AppConstants;
import callbacks.RecyclerPagingListener;

import lantevik.streambox.R;

/**
 * What the account's paged category screens (LiveTvActivity, MovieActivity) share: a category list
 * beside a grid loaded a page at a time, and the paging state their load callbacks
 * (MultiPurposeListener 20/22, ActivityActionRunnable 16/18) read and write.
 */
public abstract class PagedCategoryActivity extends ListScreenActivity {

    public ProgressBar loadingBar;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;
    public RecyclerView categoryRecycler;
    public CategoryAdapter categoryAdapter;
    public final ArrayList items = new ArrayList();
    public final ArrayList<CategoryItem> categories = new ArrayList<>();
    public String categoryId = "0";
    public int selectedPosition = 0;
    public Boolean isOver = false;
    public Boolean isLoading = false;
    public boolean isLoadingMore = false;
    public int page = 1;
    public int limit;

    /** Finds the views; pagingKind names the screen to RecyclerPagingListener. */
    void setUpGrid(int pagingKind) {
        loadingBar = findViewById(R.id.screen_progress);
        emptyContainer = findViewById(R.id.screen_empty);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView = grid(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerPagingListener(this, layoutManager, pagingKind));
        categoryRecycler = findViewById(R.id.screen_categories);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /** Loads the next page of the selected category. */
    abstract void loadPage();

    public abstract void showItems();

    /** Shows the category at position from its first page; an adult one asks for the PIN first. */
    public void selectCategory(int position) {
        selectedPosition = position;
        selection++;
        categoryAdapter.setSelectedPosition(position);
        categoryId = categories.get(position).id;
        items.clear();
        page = 1;
        isOver = false;
        showItems();
        if (AppConstants.isAdult(categories.get(position).adultFlag)) {
            DialogHolder.showRestrictedDialog(this, position, this::loadPage);
        } else {
            loadPage();
        }
    }

    public void setEmpty() {
        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        emptyContainer.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
