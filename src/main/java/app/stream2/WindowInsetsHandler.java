/*
 * Bundles several small behaviours behind an int kind fixed at construction. As a media3 Consumer
 * it resets, refreshes or stops a Target. As a Resolver it throws for two kinds and otherwise
 * releases the request and returns an already-completed future. As an insets listener it pads a
 * view by the system bar insets. Each method switches on kind separately, so one kind value lands
 * in unrelated branches: kind 6 stops the timeline, releases the request and takes the default
 * insets branch.
 */
package app.stream2;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.net.CookieManager;

import app.clicks.ClickConstants;
import com.google.common.util.concurrent.Futures;
import androidx.media3.common.TrackSelectionParameters;
import lantevik.streambox.activity.AboutUsActivity;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.CatchUpLiveActivity;
import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.DialogActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.EPGOneActivity;
import lantevik.streambox.activity.EPGTwoActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.GalleryActivity;
import lantevik.streambox.activity.GetActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MovieActivity;
import androidx.media3.common.util.Consumer;

public final class WindowInsetsHandler implements Consumer, Resolver, OnApplyWindowInsetsListener {

    /**
     * Read by every switch; a kind absent from a switch falls to that switch's default.
     */
    public final int kind;

    /**
     * Any int is accepted without a range check, so an unexpected kind takes the default branch of
     * each switch.
     */
    public WindowInsetsHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Both branches read ClickConstants.value into an unused local. Kind makes no difference, and
     * the call has no effect beyond any class initialization the read triggers.
     */
    public void clearState() {
        switch (this.kind) {
            case 20: {
                int value = ClickConstants.value;
                break;
            }
            default: {
                int value = ClickConstants.value;
                break;
            }
        }
    }

    @Override
    public void accept(Object model) {
        // Kind 0 resets and kind 1 refreshes, both without beginUpdate; every other kind opens an
        // update and stops the timeline.
        switch (this.kind) {
            case 0:
                ((Target) model).reset();
                break;
            case 1:
                ((Target) model).refresh();
                break;
            // Kind 6 from the TrackSelectionParameters constructor lands here.
            default:
                Target target = (Target) model;
                target.beginUpdate();
                target.timeline.stop();
                break;
        }
    }

    @Override
    public Object resolve(Loader loader, Request request, int seq) {
        // Kinds 2 and 4 null-check the loader and then throw ClassCastException, so they never
        // return a value; seq is unused in every branch.
        switch (this.kind) {
            case 2:
                loader.getClass();
                throw new ClassCastException();
            case 4:
                loader.getClass();
                throw new ClassCastException();
            default:
                // The request is released before the handler check, so it is released even if the
                // handler check then throws. The caller gets PlayerError(-6) wrapped by
                // Futures.immediateFuture rather than an exception.
                loader.release(request);
                loader.handler.getClass();
                return Futures.immediateFuture(new PlayerError(-6));
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets;
        // Every branch pads the view the same way. The branches differ only in which activity
        // class's static field they read into an unused local, as clearState does.
        switch (this.kind) {
            // Case bodies 7 to 28 repeat the same three statements, so a change to the padding
            // rule must be made in each of them and in the default.
            case 7: {
                int flag = AboutUsActivity.DEFAULT_FLAG;
                // systemBars covers the status and navigation bars. Insets of left 0, top 63,
                // right 0 and bottom 126 give padding (0, 63, 0, 126).
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // setPadding replaces the view's existing padding rather than adding to it.
                // Repeated dispatches therefore do not accumulate, but any padding from the layout
                // is overwritten.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Returning the same insets passes them on unconsumed.
                return windowInsets;
            }
            case 8: {
                // Reads a String array instead of an int flag; the value is unused here too.
                String[] mimeTypes = AddPlaylistActivity.M3U_MIME_TYPES;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 9: {
                int flag = AddSingleURLActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 10: {
                int flag = CatchUpActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 11: {
                int flag = CatchUpEpgActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 12: {
                int flag = CatchUpLiveActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 13: {
                int flag = CategoriesActivity.NO_FLAGS;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 14: {
                int flag = DetailsMovieActivity.NO_FLAGS;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 15: {
                int flag = DetailsSeriesActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 16: {
                int flag = DialogActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 17: {
                int flag = DownloadActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 18: {
                int flag = EPGOneActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 19: {
                // Reads a CookieManager instead of an int flag; the value is unused as well.
                CookieManager cookieManager = EPGTwoActivity.COOKIE_MANAGER;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 22: {
                int flag = FilterActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 23: {
                int flag = FilterCategoriesActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 24: {
                int flag = FilterPlaylistActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 25: {
                int flag = GalleryActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 26: {
                int flag = GetActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 27: {
                int flag = LiveTvActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 28: {
                int flag = LocalStorageActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            // Reached by kinds 0 to 6, 20, 21 and any kind above 28 or below 0, including the
            // fixed kind 6 of the TrackSelectionParameters constructor.
            default: {
                int flag = MovieActivity.DEFAULT_FLAG;
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
        }
    }

    /**
     * The string and holder are not stored; only kind is kept, so this behaves exactly like the
     * one-argument constructor.
     */
    public WindowInsetsHandler(String str, Holder holder, int kind) {
        this.kind = kind;
    }

    /**
     * The parameters are not stored; kind is always 6.
     */
    public WindowInsetsHandler(TrackSelectionParameters parameters) {
        this.kind = 6;
    }
}
