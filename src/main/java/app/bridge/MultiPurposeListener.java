/*
 * Routes callbacks from many unrelated sources (page loads, sign-in, downloads, cast sessions,
 * window insets, audio errors, WebView messages) to the object held in target, with type choosing
 * the branch where one method serves several screens. Each constructor fixes type; the
 * two-argument one takes any target, while the others build a pool or cache as the target. Screen
 * loaders pair onStart with onResult: onStart shows a progress view before the load and onResult
 * hides it and fills the list. Downloads share state through DownloadService's static lists, whose
 * index 0 is consumed by onResponse and onFailure through advanceQueue.
 */
package app.bridge;

import media3.DecoderAudioRenderer;
import app.player.ActivityActionRunnable;
import app.player.ActionDispatcher;
import media3.MediaCodecAudioRenderer;

import inappmessaging.InAppMessagingDismissType;
import inappmessaging.RenewableTimerCallback;

import app.adapter.CategoryAdapter;
import app.adapter.MixedListAdapter;
import app.adapter.MovieCardAdapter;

import app.callback.ClickListener;
import app.callback.DismissListener;
import app.callback.ItemsHandler;
import app.callback.MovieLoadCallback;
import app.callback.ScrollListener;

import app.clicks.DownloadProgressListener;
import app.clicks.ItemClickCallback;
import app.clicks.SearchEditorAction;
import app.clicks.SearchTextWatcher;
import app.clicks.SectionCallback;
import app.clicks.SeriesActivityHandler;

import app.utils.AppUtils;

import app.dialog.DialogHolder;
import app.dialog.DialogListener;

import app.item.CategoryItem;
import app.item.DownloadCallback;
import app.model.LoginError;
import app.model.LoginRequest;
import app.model.LoginResult;

import app.util.AppConstants;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import coordinator.CoordinatorLayout;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import webkit.WebMessagePortImpl;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

import webkit.JavaScriptReplyProxyImpl;
import webkit.WebViewFeatureInternal;

import lantevik.streambox.R;
import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.activity.EPGTwoActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInDeviceActivity;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import media3.WakeupListener;

/**
 * Every method casts target to the single class it expects, so an instance must only be registered
 * where its target and type match that method; a mismatched pair fails with ClassCastException at
 * the first cast.
 */
public final class MultiPurposeListener implements WebMessageListenerBoundaryInterface, dependencies.Provider,
        OnApplyWindowInsetsListener, RenewableTimerCallback, ClickListener, SessionManagerListener, Callback,
        MovieLoadCallback, ScrollListener, ActivityResultCallback, DialogListener,
        DismissListener, ItemsHandler {

    /**
     * Chooses the branch in onResult, onStart, reportSinkError and stopPlayback; being final, an
     * instance cannot switch roles after construction.
     */
    public final int type;
    /**
     * Holds the activity, layout, pool, renderer or listener the callbacks act on; it is public
     * and mutable, and each method reads it fresh on every call.
     */
    public Object target;

    public MultiPurposeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only types 4, 9 and 5 get a target here; any other type leaves target null until it is
     * assigned from outside.
     */
    public MultiPurposeListener(int type) {
        this.type = type;
        if (type == 4) {
            // Type 4 starts with a CacheLinkedHashMap built with 5, 1.0f and false.
            target = new glide.CacheLinkedHashMap(5, 1.0f, false);
        }else if (type == 9) {
            // Type 9 gets the deque that acquire and release use as their pool.
            target = new ArrayDeque<>();
        }else if (type == 5) {
            // Type 5 gets an empty SparseArray, which maps int keys to values.
            target = new SparseArray<>();
        }
    }

    /**
     * This constructor always sets type 10 and wraps the given context in a ContextCache built
     * with 0.
     */
    public MultiPurposeListener(Context context) {
        this.type = 10;
        target = new glide.ContextCache(context, 0);
    }

    /**
     * status "1" means success and must not be null. On "1", results must not be null either.
     * Types other than 24, 16, 17, 20 and 22 fall through to the SignInDeviceActivity branch.
     * Every branch returns early once the activity is finishing, so no views are touched after
     * that.
     */
    @Override
    public void onResult(String status, ArrayList results) {
        // Type 24 adds one page of series to a paged list that grows as pages arrive.
        if (type == 24) {
            SeriesActivity activity = (SeriesActivity) target;
            if (activity.isFinishing()){
                return;
            }

            activity.loadingBar.setVisibility(View.GONE);
            // The update runs only when isLoading is exactly FALSE; a TRUE or null isLoading skips
            // every step below, isRefreshing included, though the loading bar above is already
            // hidden.
            if (Boolean.FALSE.equals(activity.isLoading)) {
                if (status.equals("1")) {
                    if (results.isEmpty()) {
                        // An empty page sets isLoading to true, and since the check above needs
                        // FALSE, any later result for this activity is then ignored.
                        activity.isLoading = true;
                        activity.updateEmptyState();
                    } else {
                        activity.items.addAll(results);
                        // pageIndex moves on only after a non-empty page, so an empty or failed
                        // page leaves it where it was.
                        activity.pageIndex += 1;
                        // When hasMorePages is exactly FALSE a fresh adapter is built over the
                        // whole list; any other value, null included, reuses seriesAdapter and
                        // only reports the added range.
                        if (Boolean.FALSE.equals(activity.hasMorePages)) {
                            activity.seriesAdapter = new MovieCardAdapter(activity,activity.items, new SeriesActivityHandler(activity, 1));
                            activity.seriesList.setAdapter(activity.seriesAdapter);
                            activity.seriesList.scheduleLayoutAnimation();
                            activity.updateEmptyState();
                        } else {
                            // The inserted range starts where the old list ended; for example 20
                            // items plus a page of 10 gives size 30, so it notifies start 20,
                            // count 10.
                            activity.seriesAdapter.notifyItemRangeInserted(activity.items.size() - results.size(), results.size());
                        }
                    }
                } else {
                    activity.updateEmptyState();
                }
                // isRefreshing is cleared only on this path, after success, an empty page or a
                // failed status alike.
                activity.isRefreshing = false;
            }
        } else if (type == 16) {
            // Type 16 loads the filter screen's categories and then its first page of content.
            FilterActivity activity = (FilterActivity) target;
            if (activity.isFinishing()){
                return;
            }
            // Closes the progress dialog that onStart showed for type 16, before the status is
            // checked.
            activity.progressDialog.dismiss();
            if (status.equals("1")) {

                if (results.isEmpty()) {
                    activity.showEmptyState();
                } else {
                    // Three fixed entries go in front of the loaded categories, so the first
                    // loaded category lands at index 3. For example, 5 loaded categories give 8
                    // entries, and position 3 holds results[0]. This only lines up if
                    // categoryList is empty on entry.
                    activity.categoryList.add(new CategoryItem("01", activity.getString(2131886369)));
                    activity.categoryList.add(new CategoryItem("02", activity.getString(2131886617)));
                    activity.categoryList.add(new CategoryItem("03", activity.getString(2131886618)));
                    activity.categoryList.addAll(results);

                    // results[0] is the entry at position 3, so the stored id and the selected
                    // position below name the same category.
                    activity.selectedCategoryId = ((CategoryItem) results.get(0)).id;
                    activity.categoryAdapter = new CategoryAdapter(activity, activity.categoryList, new ItemClickCallback(activity, 2));
                    activity.categoryRecycler.setAdapter(activity.categoryAdapter);

                    // Position 3 is the first loaded category, just past the three fixed entries
                    // added above.
                    activity.categoryAdapter.setSelectedPosition(3);
                    activity.selectedPosition = 3;

                    // loadData runs only after the adapter, selected id and position are set.
                    activity.loadData();
                    EditText searchField = activity.findViewById(R.id.edt_filter_search);
                    // The search field gets its listeners only after a successful, non-empty load,
                    // so an empty or failed load leaves search unwired.
                    searchField.setOnEditorActionListener(new SearchEditorAction(activity, 3));
                    searchField.addTextChangedListener(new SearchTextWatcher(activity, 3));
                }
            } else {
                activity.showEmptyState();
            }
        } else if (type == 17) {
            // Type 17 does the same for the playlist filter screen, but without fixed entries, so
            // the first loaded category is at position 0.
            FilterPlaylistActivity activity = (FilterPlaylistActivity) target;
            if (activity.isFinishing()){
                return;
            }
            activity.progressDialog.dismiss();
            if (status.equals("1")) {

                if (results.isEmpty()) {
                    activity.showEmptyState();
                } else {
                    activity.categoryList.addAll(results);

                    // The name is taken from results[0] here and again from categoryList[0] below;
                    // both give the same name only when categoryList was empty on entry.
                    activity.selectedCategory = ((CategoryItem) results.get(0)).name;
                    activity.categoryAdapter = new CategoryAdapter(activity, activity.categoryList, new SectionCallback(activity, 2));
                    activity.categoryRecycler.setAdapter(activity.categoryAdapter);

                    activity.categoryAdapter.setSelectedPosition(0);

                    activity.selectedCategory = ((CategoryItem) activity.categoryList.get(0)).name;
                    activity.selectedPosition = 0;

                    // If the first category's name counts as locked, the restricted dialog is
                    // shown with position 0 and a type 3 SectionCallback, and loadData is not
                    // called here.
                    if (AppConstants.isLockedCategory(((CategoryItem) activity.categoryList.get(0)).name)) {
                        DialogHolder.showRestrictedDialog(activity,activity.selectedPosition, new SectionCallback(activity, 3));
                    } else {
                        activity.loadData();
                    }

                    // These listeners are attached whether or not the first category was locked.
                    EditText searchField = activity.findViewById(R.id.edt_filter_search);
                    searchField.setOnEditorActionListener(new SearchEditorAction(activity, 4));
                    searchField.addTextChangedListener(new SearchTextWatcher(activity, 4));
                }
            } else {
                activity.showEmptyState();
            }
        }else if (type == 20) {
            // Type 20 appends one page of live channels.
            LiveTvActivity activity = (LiveTvActivity) target;
            if (activity.isFinishing()){
                return;
            }
            activity.loadingBar.setVisibility(View.GONE);

            // Unlike type 24, this proceeds when isOver is false or null and stops only when it is
            // exactly TRUE.
            if (!Boolean.TRUE.equals(activity.isOver)) {
                if (status.equals("1")) {
                    if (results.isEmpty()) {
                        // An empty page marks the end of the list, so later results for this
                        // activity are ignored while isOver stays true.
                        activity.isOver = true;
                        activity.setEmpty();
                    } else {
                        activity.items.addAll(results);
                        // page counts only non-empty pages; a failed status leaves it unchanged
                        // and calls setEmpty.
                        activity.page++;
                        activity.showItems();
                    }
                } else {
                    activity.setEmpty();
                }
                // isLoading is cleared only when isOver was not already true on entry.
                activity.isLoading = false;
            }
        }else if (type == 22) {
            // Type 22 follows the type 20 steps for the movie list; doing page++ before addAll
            // changes nothing, as neither step reads the other.
            MovieActivity activity = (MovieActivity) target;
            if (activity.isFinishing()){
                return;
            }

            activity.loadingBar.setVisibility(View.GONE);
            if (!Boolean.TRUE.equals(activity.isOver)) {
                if (status.equals("1")) {
                    if (results.isEmpty()) {
                        activity.isOver = true;
                        activity.setEmpty();
                    } else {
                        activity.page++;
                        activity.items.addAll(results);
                        activity.showItems();
                    }
                } else {
                    activity.setEmpty();
                }
                activity.isLoading = false;
            }
        }else {
            // Any type not matched above lands here and is treated as the device sign-in list.
            SignInDeviceActivity activity = (SignInDeviceActivity) target;
            if (activity.isFinishing()){
                return;
            }

            if (status.equals("1")) {
                if (results.isEmpty()) {
                    activity.updateListVisibility();
                } else {
                    activity.items.addAll(results);
                    // A new MixedListAdapter is built over the whole item list, with an
                    // ActionDispatcher of type 26 handling item actions.
                    MixedListAdapter adapter = new MixedListAdapter(activity, activity.items, new ActionDispatcher(activity, 26));
                    activity.recyclerView.setAdapter(adapter);
                    // The list takes focus only on devices DeviceUtils reports as TV boxes.
                    if (DeviceUtils.isTvBox(activity)) {
                        activity.recyclerView.requestFocus();
                    }
                    activity.updateListVisibility();
                }
            } else {
                // A failed status passes a string resource message to Toasty.makeText and still
                // refreshes the visibility of the list.
                Toasty.makeText(activity,  activity.getString(2131886276), Toast.LENGTH_SHORT);
                activity.updateListVisibility();
            }
        }
    }

    /**
     * No action when a load completes; onResult does all the work.
     */
    @Override
    public void onComplete() {
    }

    /**
     * Each call builds a new ProvidedObject; nothing is cached, so two calls give two distinct
     * objects.
     */
    @Override
    public Object c() {
        // The ProviderModule fields are cast and passed in the order a, b, c, d, e, f, g, with e
        // and f cast to DependencyFactory and g to DelayedTaskAndDocumentCache.
        dependencies.ProviderModule manager = (dependencies.ProviderModule) target;
        dependencies.DependencyProvider providerA = (dependencies.DependencyProvider) manager.a;
        dependencies.DependencyFactory factoryE = (dependencies.DependencyFactory) manager.e;
        dependencies.DependencyFactory factoryF = (dependencies.DependencyFactory) manager.f;
        dependencies.DependencyProvider providerB = (dependencies.DependencyProvider) manager.b;
        dependencies.DependencyProvider providerC = (dependencies.DependencyProvider) manager.c;
        dependencies.DependencyProvider providerD = (dependencies.DependencyProvider) manager.d;
        firestore.DelayedTaskAndDocumentCache cacheG = (firestore.DelayedTaskAndDocumentCache) manager.g;
        return new dependencies.ProvidedObject(providerA, providerB, providerC, providerD,
                factoryE, factoryF, cacheG);
    }

    /**
     * Turns a picked file into local playback in ExoPlayerActivity.
     */
    @Override
    public void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        LocalStorageActivity activity = (LocalStorageActivity) target;
        if (activity.isFinishing()){
            return;
        }
        // A null result or any result code other than RESULT_OK is ignored, as is an Intent with
        // no data.
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri uri = data.getData();
                String filePath = null;
                try {
                    // The content resolver is asked for the "_data" column; with no cursor the
                    // path falls back to the URI's own path part.
                    Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
                    if (cursor == null) {
                        filePath = uri.getPath();
                    } else {
                        try {
                            // If the cursor is empty or has no "_data" column, the read throws,
                            // the outer catch swallows it, and filePath stays null.
                            cursor.moveToFirst();
                            filePath = cursor.getString(cursor.getColumnIndex("_data"));
                        } finally {
                            // finally closes the cursor even when reading the column throws.
                            cursor.close();
                        }
                    }
                } catch (Exception ignored) {
                }
                // The player starts only with a resolved path, sent as a local source with the
                // fixed name "video".
                if (filePath != null) {
                    Intent intent = new Intent(activity, ExoPlayerActivity.class);
                    intent.putExtra("player_type", "local");
                    intent.putExtra("video_name", "video");
                    intent.putExtra("video_url", filePath);
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * The callbacks are notified with AUTO before inAppMessage and callbacks are cleared, because
     * clearing removes callbacks. A second call finds inAppMessage null and skips the notification.
     */
    @Override
    public void e() {
        // Runs when the auto-dismiss timer fires for the controller's current message.
        inappmessaging.AutoDismissCallback controller = ((inappmessaging.AutoDismissCallback) target);
        inappmessaging.FirebaseInAppMessagingDisplay display = controller.display;

        if(display.inAppMessage != null) {
            inappmessaging.FirebaseInAppMessagingDisplayCallbacks callbacks = display.callbacks;
            if(callbacks != null) {
                ((inappmessaging.DisplayCallbacksImpl) callbacks).messageDismissed(InAppMessagingDismissType.AUTO);
            }
        }

        // display is read again from the controller, and the message is removed from the
        // controller's activity.
        inappmessaging.FirebaseInAppMessagingDisplay component = controller.display;
        inappmessaging.Logging.logd("Dismissing fiam");
        component.removeDisplayedFiam(controller.activity);
        component.inAppMessage = null;
        component.callbacks = null;
    }

    // Takes a pooled entry, or a new one when the pool is empty.
    public glide.WriteLock acquire() {
        glide.WriteLock item;
        // The lock is the deque itself, shared with release so polling and offering never overlap;
        // a new WriteLock is built outside the lock.
        synchronized ((ArrayDeque) target) {
            item = (glide.WriteLock) ((ArrayDeque) target).poll();
        }
        if (item == null) {
            return new glide.WriteLock();
        }
        return item;
    }

    // Returns an entry to the pool, which holds at most 10.
    public void release(glide.WriteLock item) {
        synchronized ((ArrayDeque) target) {
            // Once 10 entries are pooled, an entry passed to release is dropped instead of added;
            // for example the 11th release while none are acquired keeps the pool at 10.
            if (((ArrayDeque) target).size() < 10) {
                ((ArrayDeque) target).offer(item);
            }
        }
    }

    /**
     * Type 1 reports via its DecoderAudioRenderer, others via a MediaCodecAudioRenderer. Without a
     * handler the error is only logged. With one, it is delivered on that handler's thread.
     */
    public void reportSinkError(Exception e) {
        if (type == 1) {
            // The error is logged before the handler check, so it is recorded even when nothing is
            // posted.
            media3.Log.e("DecoderAudioRenderer", "Audio sink error", e);
            media3.AudioRendererEventDispatcher dispatcher = ((DecoderAudioRenderer) target).eventDispatcher;
            Handler handler = dispatcher.handler;
            if (handler != null) {
                // The task is built with the dispatcher, the error and 4, and runs later on the
                // handler's thread, not in this call.
                handler.post(new media3.AudioRendererEventTask(dispatcher, e, 4));
            }
        } else {
            media3.Log.e("MediaCodecAudioRenderer", "Audio sink error", e);
            media3.AudioRendererEventDispatcher dispatcher = ((MediaCodecAudioRenderer) target).eventDispatcher;
            Handler handler = dispatcher.handler;
            if (handler != null) {
                handler.post(new media3.AudioRendererEventTask(dispatcher, e, 4));
            }
        }
    }

    /**
     * Type 1 does nothing. Other types call renderer.wakeupListener.a() only when it is set.
     */
    public void stopPlayback() {
        if (type == 1) {
            return;
        }
        // Any type other than 1 treats target as a MediaCodecAudioRenderer.
        MediaCodecAudioRenderer renderer = (MediaCodecAudioRenderer) target;
        WakeupListener wakeupListener = renderer.wakeupListener;
        if (wakeupListener != null) {
            wakeupListener.a();
        }
    }

    /**
     * The DownloadService static lists run in parallel, and index 0 of each is the current
     * download. A failed request or write is swallowed, and the queue still advances. If the body is
     * null or the queue is already empty, nothing is removed and no finish message is sent.
     */
    @Override
    public void onResponse(Call call, Response response) {
        DownloadService downloadService = (DownloadService) target;
        ResponseBody body = response.body();
        if (body != null) {
            // A fresh progress listener per response, with both byte counters starting at 0.
            DownloadProgressListener downloadProgressListener = new DownloadProgressListener();
            downloadProgressListener.service = downloadService;
            downloadProgressListener.bytesRead = 0;
            downloadProgressListener.totalBytes = 0;
            try {
                // The body stream is wrapped so reads report progress; contentLength is passed as
                // given, which OkHttp reports as -1 when the length is unknown.
                app.download.ProgressInputStream progressStream = new app.download.ProgressInputStream(body.source().inputStream(), downloadProgressListener, body.contentLength());
                BufferedSource source = Okio.buffer(Okio.source(progressStream));
                // The path joins the head folder and file name with "/"; for example folder
                // "/storage/Movies" and name "a.mp4" give "/storage/Movies/a.mp4".
                String filePath = (String) DownloadService.folderPaths.get(0) + "/" + (String) DownloadService.fileNames.get(0);
                // The head entry's callback goes to writeFile along with the buffered source.
                downloadService.fileWriter.writeFile(filePath, source, (DownloadCallback) DownloadService.downloadCallbacks.get(0));
            } catch (Exception ignored) {
            }

            // Runs after the write returns or throws, so a failed write is dropped and the next
            // entry starts.
            advanceQueue(downloadService);
        }
    }

    /**
     * A request that fails before an answer arrives is dropped like a failed write: the queue
     * still advances.
     */
    @Override
    public void onFailure(Call call, java.io.IOException e) {
        advanceQueue((DownloadService) target);
    }

    /**
     * The five static lists are parallel, so index 0 is removed from each together; only
     * downloadQueue is checked for emptiness, so the other four must hold at least as many
     * entries.
     */
    private static void advanceQueue(DownloadService downloadService) {
        if (!DownloadService.downloadQueue.isEmpty()) {
            DownloadService.downloadCallbacks.remove(0);
            DownloadService.fileNames.remove(0);
            DownloadService.queueInfo.remove(0);
            DownloadService.folderPaths.remove(0);
            DownloadService.downloadQueue.remove(0);

            // The next download starts on a new thread only when the call was not cancelled and
            // entries remain. Otherwise what=2 with "0" is sent, and the service is marked
            // finished.
            if (!downloadService.call.isCanceled() && (!DownloadService.downloadQueue.isEmpty())) {
                // A new thread runs an ActivityActionRunnable of type 9 for the service, and is
                // stored in downloadThread.
                downloadService.downloadThread = new Thread(new ActivityActionRunnable(downloadService, 9));
                downloadService.downloadThread.start();
            } else {
                Message msg = downloadService.handler.obtainMessage();
                msg.what = 2;
                msg.obj = "0";
                downloadService.handler.sendMessage(msg);

                // isFinished is set only on this path, after the what=2 message is sent.
                downloadService.isFinished = true;
            }
        }
    }

    @Override
    public void onSessionEnded(Session session, int error) {
        // When the session ends, castSession is cleared unless the activity is finishing.
        ExoPlayerActivity activity = (ExoPlayerActivity) target;
        if (activity.isFinishing()){
            return;
        }
        activity.castSession = null;
    }

    @Override
    public void onSessionEnding(Session session) {
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        // On resume castSession is always stored, but playback pauses and casting starts only if
        // the session was suspended.
        CastSession castSession = (CastSession) session;
        ExoPlayerActivity activity = ((ExoPlayerActivity) target);
        if (activity.isFinishing()){
            return;
        }

        activity.castSession = castSession;
        if (wasSuspended) {
            // A null player or one that is not playing is left alone; only a playing one is
            // paused.
            if (activity.exoPlayer != null) {
                if (activity.exoPlayer.isPlaying()) {
                    activity.exoPlayer.pause();
                }
            }
            activity.startCasting();
        }
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {
        // A new session always pauses local playback if it is playing and starts casting.
        CastSession castSession = (CastSession) session;
        ExoPlayerActivity activity = ((ExoPlayerActivity) target);
        if (activity.isFinishing()){
            return;
        }

        activity.castSession = castSession;
        if (activity.exoPlayer != null) {
            if (activity.exoPlayer.isPlaying()) {
                activity.exoPlayer.pause();
            }
        }
        activity.startCasting();
    }

    @Override
    public void onSessionStarting(Session session) {
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Insets equal to the last ones skip all work, requestLayout included, so a repeat call
        // costs nothing.
        CoordinatorLayout layout = (CoordinatorLayout) target;
        if (!Objects.equals(layout.lastInsets, insets)) {
            layout.lastInsets = insets;
            // drawStatusBarBackground is true when the top system window inset is positive.
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            layout.drawStatusBarBackground = hasTopInset;
            // The layout is marked as not drawing only when there is no top inset and no
            // background.
            layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);

            WindowInsetsCompat childInsets = insets;

            // Insets go to children only if they arrive unconsumed.
            boolean dispatchToChildren = !childInsets.isConsumed();
            if (dispatchToChildren) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    if (child.getFitsSystemWindows()) {
                        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                        if (lp.getBehavior() != null) {
                            // Each behavior gets the insets left by the one before, and the loop
                            // stops as soon as one consumes them; children without
                            // fitsSystemWindows or a behavior are skipped.
                            childInsets = lp.getBehavior().onApplyWindowInsets(layout, child, childInsets);
                            if (childInsets.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }

            // Layout is requested on every change, whether or not any child saw the insets.
            layout.requestLayout();
        }
        // The insets passed in are returned, not what the children's behaviors left.
        return insets;
    }

    @Override
    public void onStart() {
        // Shows each screen's progress view before its load; onResult hides it again.
        if (type == 25) {
            SignInActivity activity = (SignInActivity) target;
            // Calls showLoading(false) and shows the dialog; onLoginResult dismisses the dialog
            // and, on failure, calls showLoading(true).
            activity.showLoading(false);

            activity.progressDialog.show();
        }else if (type == 14) {
            EPGTwoActivity activity = (EPGTwoActivity) target;
            activity.loadingView.setVisibility(View.VISIBLE);
        }else if (type == 16) {
            FilterActivity activity = (FilterActivity) target;
            activity.progressDialog.show();
        }else if (type == 17) {
            FilterPlaylistActivity activity = (FilterPlaylistActivity) target;
            activity.progressDialog.show();
        }else if (type == 20) {
            LiveTvActivity activity = (LiveTvActivity) target;
            // The loading bar appears only for the first page, while items is empty, and the empty
            // view is hidden.
            if (activity.items.isEmpty()) {
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.emptyContainer.setVisibility(View.GONE);
            }
        }else if (type == 22) {
            MovieActivity activity = (MovieActivity) target;
            if (activity.items.isEmpty()) {
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.emptyContainer.setVisibility(View.GONE);
            }
        }else if (type == 24) {
            SeriesActivity activity = (SeriesActivity) target;
            if (activity.items.isEmpty()) {
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.emptyContainer.setVisibility(View.GONE);
            }
        }else {
            // Any type not listed, as in onResult, is the device sign-in list; it hides the list
            // and empty view and shows the progress bar.
            SignInDeviceActivity activity = (SignInDeviceActivity) target;
            if (activity.items.isEmpty()) {
                activity.recyclerView.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forwards the chosen screen to the activity.
     */
    @Override
    public void onScreenChanged(int screen) {
        ((MultipleScreenActivity) target).selectScreen(screen);
    }

    @Override
    public void onLoginResult(String status, LoginResult result, LoginError error, String hlsUrl) {
        // Stores the login and goes home on status "1"; any other status shows an error.
        SignInActivity activity = (SignInActivity) target;
        if (activity.isFinishing()){
            return;
        }

        activity.progressDialog.dismiss();

        // On success the server url is read from the error parameter, so that argument must not be
        // null here.
        if (status.equals("1")) {

            // The request has an empty first field; spaces are stripped from the port, so "80 80"
            // becomes "8080"; the last field is "xui" or "stream" by fromXui.
            LoginRequest loginRequest = new LoginRequest(
                    "",
                    activity.usernameInput.getText().toString(),
                    activity.passwordInput.getText().toString(),
                    error.url,
                    activity.portInput.getText().toString().replace(" ", ""),
                    activity.fromXui ? "xui" : "stream"
            );

            // addToUserDatabase returns the id of the stored row, which becomes the current user.
            activity.settings.setCurrentUserId(activity.dnsStore.addToUserDatabase(loginRequest));
            activity.settings.setLoginDetails( result, error);
            activity.settings.setLoginType(activity.fromXui ? "one_ui" : "stream");
            // The live format is 0 for an empty hlsUrl, 2 if it contains "m3u8" and 1 otherwise;
            // for example "index.m3u8" gives 2 and "stream.ts" gives 1.
            if (!hlsUrl.isEmpty()) {
                if (hlsUrl.contains("m3u8")) {
                    activity.settings.setLiveFormat(2);
                } else {
                    activity.settings.setLiveFormat(1);
                }
            } else {
                activity.settings.setLiveFormat(0);
            }
            activity.settings.setUserName(activity.usernameInput.getText().toString());
            // The same settings.editor is reused for three flags, each applied in turn:
            // "first_open" false, "islogged" true, "autologin" true.
            SharedPreferences.Editor firstOpenEditor = activity.settings.editor;
            firstOpenEditor.putBoolean("first_open", false);
            firstOpenEditor.apply();
            SharedPreferences.Editor loggedEditor = activity.settings.editor;
            loggedEditor.putBoolean("islogged", true);
            loggedEditor.apply();
            SharedPreferences.Editor autoLoginEditor = activity.settings.editor;
            autoLoginEditor.putBoolean("autologin", true);
            autoLoginEditor.apply();
            Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show();
            // goHome runs only after every setting above has been written.
            AppUtils.goHome(activity);
        } else {
            activity.showLoading(true);
            Toasty.makeText(activity, activity.getString(2131886270), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onEpgLoaded(ArrayList uniqueIds) {
        // An empty id list is passed on as null, so showEpgData gets either ids or null, never an
        // empty list.
        EPGTwoActivity activity = (EPGTwoActivity) target;
        if (activity.isFinishing()){
            return;
        }
        activity.loadingView.setVisibility(View.GONE);
        if (!uniqueIds.isEmpty()) {
            EPGTwoActivity.showEpgData(activity, uniqueIds);
        } else {
            EPGTwoActivity.showEpgData(activity, null);
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        // Declares the two features this listener handles; onPostMessage reads typed payloads only
        // when the second one is supported.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler boundaryInterfaceMessage, Uri uri, boolean isMainFrame, InvocationHandler jsReplyProxyBoundaryInterface) {
        // The raw handler is turned into a message interface so its ports and payload can be read.
        WebMessageBoundaryInterface boundaryInterface = (WebMessageBoundaryInterface) webkit.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, boundaryInterfaceMessage);
        InvocationHandler[] ports = boundaryInterface.getPorts();
        // Each port is wrapped in a WebMessagePortImpl of type 3.
        WebMessagePortImpl[] compatPorts = new WebMessagePortImpl[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler boundaryInterfaceWebMessagePort = ports[i];
            WebMessagePortImpl port = new WebMessagePortImpl(3, false);
            port.boundaryInterface = (WebMessagePortBoundaryInterface)
                    webkit.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, boundaryInterfaceWebMessagePort);
            compatPorts[i] = port;
        }

        // message stays null for a payload type other than 0 or 1, and then the listener in target
        // is not called.
        webkit.WebMessageCompat message = null;
        // Typed payloads are read only when WEB_MESSAGE_ARRAY_BUFFER is supported. Otherwise
        // the message is built from getData().
        if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupported()) {

            WebMessagePayloadBoundaryInterface payloadBoundaryIface =
                    (WebMessagePayloadBoundaryInterface) webkit.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class,
                            boundaryInterface.getMessagePayload());
            // 0 carries a string payload, 1 an array buffer
            switch (payloadBoundaryIface.getType()) {
                case 0:
                    message = new webkit.WebMessageCompat(payloadBoundaryIface.getAsString());
                    break;
                case 1:
                    message = new webkit.WebMessageCompat(payloadBoundaryIface.getAsArrayBuffer());
                    break;
                default:
                    break;
            }
        } else {
            message = new webkit.WebMessageCompat(boundaryInterface.getData());
        }

        if (message != null) {
            // The reply proxy comes from getOrCreatePeer with a ReplyProxyFactory of type 2 over
            // the same boundary interface, and is cast to JavaScriptReplyProxyImpl before being
            // passed on.
            JsReplyProxyBoundaryInterface replyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) webkit.BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, jsReplyProxyBoundaryInterface);
            JavaScriptReplyProxyImpl replyProxy = (JavaScriptReplyProxyImpl) replyProxyBoundaryInterface.getOrCreatePeer(new webkit.ReplyProxyFactory(replyProxyBoundaryInterface, 2));
            ((webkit.WebMessageListener) target).onPostMessage(webView, message, uri, isMainFrame, replyProxy);
        }
    }
}
