package app.bridge;

import A0.A_2;
import app.player.ActivityActionRunnable;
import app.player.ActionDispatcher;
import A0.O;

import D4.r;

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

import F.CoordinatorLayout;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import i.J_2;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

import app.bridge.i_2;
import app.bridge.n_2;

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

import y0.y_2;

/**
 * One object serves many callbacks, and each callback casts target to the class it expects. A
 * listener only works for the callbacks that match the type and target it was built with. Any
 * other call fails with a ClassCastException.
 */
public final class MultiPurposeListener implements WebMessageListenerBoundaryInterface, Y2.a_2,
        OnApplyWindowInsetsListener, H4.m_2, ClickListener, SessionManagerListener, Callback,
        MovieLoadCallback, ScrollListener, ActivityResultCallback, DialogListener,
        DismissListener, ItemsHandler {

    /**
     * Selects the branch in the shared callbacks. The value is fixed at construction, so one
     * instance never switches targets.
     */
    public final int type;
    public Object target;

    public MultiPurposeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only types 4, 9 and 5 get a target here; any other type leaves target null. Type 9 builds
     * the deque that acquire and release work on.
     */
    public MultiPurposeListener(int type) {
        this.type = type;
        if (type == 4) {
            target = new E0.d_2(5, 1.0f, false);
        }else if (type == 9) {
            target = new ArrayDeque<>();
        }else if (type == 5) {
            target = new SparseArray<>();
        }
    }

    public MultiPurposeListener(Context context) {
        this.type = 10;
        target = new G2.c_2(context, 0);
    }

    /**
     * isLoad "1" means success and must not be null. On "1", dataResult must not be null either.
     * Types other than 24, 16, 17, 20 and 22 fall through to the SignInDeviceActivity branch.
     * Every branch returns early once the activity is finishing, so no views are touched after
     * that.
     */
    @Override
    public void onResult(String isLoad, ArrayList dataResult) {
        if (type == 24) {
            SeriesActivity cls = (SeriesActivity) target;
            if (cls.isFinishing()){
                return;
            }

            cls.loadingBar.setVisibility(View.GONE);
            // Once an empty page has set isLoading to true, later results are ignored, including
            // the reset of isRefreshing.
            if (Boolean.FALSE.equals(cls.isLoading)) {
                if (isLoad.equals("1")) {
                    if (dataResult.isEmpty()) {
                        cls.isLoading = true;
                        cls.updateEmptyState();
                    } else {
                        cls.items.addAll(dataResult);
                        cls.pageIndex += 1;
                        // When hasMorePages is FALSE, a new adapter replaces the old one.
                        // Otherwise the existing adapter is notified, so it must already exist.
                        if (Boolean.FALSE.equals(cls.hasMorePages)) {
                            cls.seriesAdapter = new MovieCardAdapter(cls,cls.items, new SeriesActivityHandler(cls, 1));
                            cls.seriesList.setAdapter(cls.seriesAdapter);
                            cls.seriesList.scheduleLayoutAnimation();
                            cls.updateEmptyState();
                        } else {
                            cls.seriesAdapter.notifyItemRangeInserted(cls.items.size() - dataResult.size(), dataResult.size());
                        }
                    }
                } else {
                    cls.updateEmptyState();
                }
                cls.isRefreshing = false;
            }
        } else if (type == 16) {
            FilterActivity cls = (FilterActivity) target;
            if (cls.isFinishing()){
                return;
            }
            cls.progressDialog.dismiss();
            if (isLoad.equals("1")) {

                if (dataResult.isEmpty()) {
                    cls.showEmptyState();
                } else {
                    // Three fixed entries go in front of the loaded categories, so the first
                    // loaded category lands at index 3. For example, 5 loaded categories give 8
                    // entries, and position 3 holds dataResult[0]. This only lines up if
                    // categoryList is empty on entry.
                    cls.categoryList.add(new CategoryItem("01", cls.getString(2131886369)));
                    cls.categoryList.add(new CategoryItem("02", cls.getString(2131886617)));
                    cls.categoryList.add(new CategoryItem("03", cls.getString(2131886618)));
                    cls.categoryList.addAll(dataResult);

                    cls.selectedCategoryId = ((CategoryItem) dataResult.get(0)).id;
                    cls.categoryAdapter = new CategoryAdapter(cls, cls.categoryList, new ItemClickCallback(cls, 2));
                    cls.categoryRecycler.setAdapter(cls.categoryAdapter);

                    cls.categoryAdapter.setSelectedPosition(3);
                    cls.selectedPosition = 3;

                    // The selection is set first, so this load uses selectedCategoryId.
                    cls.loadData();
                    // Search listeners are attached only after a non-empty load. An empty or
                    // failed result leaves the filter field without them.
                    EditText myFilter = cls.findViewById(R.id.edt_filter_search);
                    myFilter.setOnEditorActionListener(new SearchEditorAction(cls, 3));
                    myFilter.addTextChangedListener(new SearchTextWatcher(cls, 3));
                }
            } else {
                cls.showEmptyState();
            }
        } else if (type == 17) {
            FilterPlaylistActivity cls = (FilterPlaylistActivity) target;
            if (cls.isFinishing()){
                return;
            }
            cls.progressDialog.dismiss();
            if (isLoad.equals("1")) {

                if (dataResult.isEmpty()) {
                    cls.showEmptyState();
                } else {
                    cls.categoryList.addAll(dataResult);

                    cls.selectedCategory = ((CategoryItem) dataResult.get(0)).name;
                    cls.categoryAdapter = new CategoryAdapter(cls, cls.categoryList, new SectionCallback(cls, 2));
                    cls.categoryRecycler.setAdapter(cls.categoryAdapter);

                    cls.categoryAdapter.setSelectedPosition(0);

                    cls.selectedCategory = ((CategoryItem) cls.categoryList.get(0)).name;
                    cls.selectedPosition = 0;

                    // A locked first category shows the dialog instead of loading directly.
                    if (AppConstants.isLockedCategory(((CategoryItem) cls.categoryList.get(0)).name)) {
                        DialogHolder.showRestrictedDialog(cls,cls.selectedPosition, new SectionCallback(cls, 3));
                    } else {
                        cls.loadData();
                    }

                    EditText myFilter = cls.findViewById(R.id.edt_filter_search);
                    myFilter.setOnEditorActionListener(new SearchEditorAction(cls, 4));
                    myFilter.addTextChangedListener(new SearchTextWatcher(cls, 4));
                }
            } else {
                cls.showEmptyState();
            }
        }else if (type == 20) {
            LiveTvActivity cls = (LiveTvActivity) target;
            if (cls.isFinishing()){
                return;
            }
            cls.loadingBar.setVisibility(View.GONE);

            // isOver stops all further processing once an empty page has arrived. isLoading is
            // reset only while not over.
            if (!Boolean.TRUE.equals(cls.isOver)) {
                if (isLoad.equals("1")) {
                    if (dataResult.isEmpty()) {
                        cls.isOver = true;
                        cls.setEmpty();
                    } else {
                        cls.items.addAll(dataResult);
                        cls.page++;
                        cls.showItems();
                    }
                } else {
                    cls.setEmpty();
                }
                cls.isLoading = false;
            }
        }else if (type == 22) {
            MovieActivity cls = (MovieActivity) target;
            if (cls.isFinishing()){
                return;
            }

            cls.loadingBar.setVisibility(View.GONE);
            if (!Boolean.TRUE.equals(cls.isOver)) {
                if (isLoad.equals("1")) {
                    if (dataResult.isEmpty()) {
                        cls.isOver = true;
                        cls.setEmpty();
                    } else {
                        cls.page++;
                        cls.items.addAll(dataResult);
                        cls.showItems();
                    }
                } else {
                    cls.setEmpty();
                }
                cls.isLoading = false;
            }
        }else {
            SignInDeviceActivity cls = (SignInDeviceActivity) target;
            if (cls.isFinishing()){
                return;
            }

            if (isLoad.equals("1")) {
                if (dataResult.isEmpty()) {
                    cls.updateListVisibility();
                } else {
                    cls.items.addAll(dataResult);
                    MixedListAdapter adapter = new MixedListAdapter(cls, cls.items, new ActionDispatcher(cls, 26));
                    cls.recyclerView.setAdapter(adapter);
                    // On TV boxes the list takes focus so it can be reached without touch.
                    if (DeviceUtils.isTvBox(cls)) {
                        cls.recyclerView.requestFocus();
                    }
                    cls.updateListVisibility();
                }
            } else {
                // The failure path still calls updateListVisibility, as the other two paths do.
                Toasty.makeText(cls,  cls.getString(2131886276), Toast.LENGTH_SHORT);
                cls.updateListVisibility();
            }
        }
    }

    @Override
    public void onComplete() {
        return;
    }

    /**
     * Passes manager fields a through g in that order.
     */
    @Override
    public Object c() {
        o.f1_2 manager = (o.f1_2) target;
        H2.e_2 completed_ = (H2.e_2) manager.a;
        E2.o_2 all_ = (E2.o_2) manager.e;
        E2.o_2 profile_ = (E2.o_2) manager.f;
        H2.e_2 conPro_ = (H2.e_2) manager.b;
        H2.e_2 dueEvent_ = (H2.e_2) manager.c;
        H2.e_2 histEvent_ = (H2.e_2) manager.d;
        K4.e_2 settings_ = (K4.e_2) manager.g;
        return new E2.s_2(completed_, conPro_, dueEvent_, histEvent_,
                all_, profile_, settings_);
    }

    /**
     * Only RESULT_OK with a non-null Intent goes further. Any exception during the lookup is
     * swallowed and leaves filePath null, so the player is not started. Examples are an empty
     * cursor, where getString fails after moveToFirst, or a missing "_data" column.
     */
    @Override
    public void onActivityResult(Object m) {
        ActivityResult result = (ActivityResult) m;
        LocalStorageActivity cls = (LocalStorageActivity) target;
        if (cls.isFinishing()){
            return;
        }
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri myUri = data.getData();
                String filePath = null;
                try {
                    Cursor cursor = cls.getContentResolver().query(myUri, null, null, null, null);
                    // Without a cursor, the URI's own path is used as the file path.
                    if (cursor == null) {
                        filePath = myUri.getPath();
                    } else {
                        try {
                            cursor.moveToFirst();
                            filePath = cursor.getString(cursor.getColumnIndex("_data"));
                        } finally {
                            cursor.close();
                        }
                    }
                } catch (Exception ignored) {
                }
                if (filePath != null) {
                    Intent intent = new Intent(cls, ExoPlayerActivity.class);
                    intent.putExtra("player_type", "local");
                    intent.putExtra("video_name", "video");
                    intent.putExtra("video_url", filePath);
                    cls.startActivity(intent);
                }
            }
        }
    }

    /**
     * The content is notified with r.AUTO before B and C are cleared, because clearing removes C.
     * A second call finds B null and skips the notification.
     */
    @Override
    public void e() {
        F4.e_2 controller = ((F4.e_2) target);
        F4.g_2 display = controller.z;

        if(display.B != null) {
            D4.t_2 content = display.C;
            if(content != null) {
                ((A0.i_2) content).i(r.AUTO);
            }
        }

        F4.g_2 component = controller.z;
        H4.e_2.a("Dismissing fiam");
        component.c(controller.x);
        component.B = null;
        component.C = null;
    }

    // Takes a pooled entry, or a new one when the pool is empty.
    public G2.b_2 acquire() {
        G2.b_2 item;
        // ArrayDeque is not synchronized, so every access takes the deque's lock. A new entry is
        // created outside the lock.
        synchronized ((ArrayDeque) target) {
            item = (G2.b_2) ((ArrayDeque) target).poll();
        }
        if (item == null) {
            return new G2.b_2();
        }
        return item;
    }

    // Returns an entry to the pool, which holds at most 10.
    public void release(G2.b_2 item) {
        synchronized ((ArrayDeque) target) {
            // Beyond 10 entries, a released item is simply dropped.
            if (((ArrayDeque) target).size() < 10) {
                ((ArrayDeque) target).offer(item);
            }
        }
    }

    /**
     * Type 1 reports through the A_2 target, and any other type through the O target. Without a
     * handler the error is only logged. With one, it is delivered on that handler's thread.
     */
    public void reportSinkError(Exception e) {
        if (type == 1) {
            s0.a_2.h("DecoderAudioRenderer", "Audio sink error", e);
            A0.o_2 dispatcher = ((A_2) target).eventDispatcher;
            Handler handler = dispatcher.a;
            if (handler != null) {
                handler.post(new A0.l_2(dispatcher, e, 4));
            }
        } else {
            s0.a_2.h("MediaCodecAudioRenderer", "Audio sink error", e);
            A0.o_2 dispatcher = ((O) target).F0;
            Handler handler = dispatcher.a;
            if (handler != null) {
                handler.post(new A0.l_2(dispatcher, e, 4));
            }
        }
    }

    /**
     * Type 1 does nothing. Other types call cls.H.a() only when H is set.
     */
    public void stopPlayback() {
        if (type == 1) {
            return;
        }
        O cls = (O) target;
        y_2 stoppable = cls.H;
        if (stoppable != null) {
            stoppable.a();
        }
    }

    /**
     * The DownloadService static lists run in parallel, and index 0 of each is the current
     * download. A failed request or write is swallowed, and the queue still advances. If the body is
     * null or the queue is already empty, nothing is removed and no finish message is sent.
     */
    @Override
    public void onResponse(Call call, Response task) {
        DownloadService downloadService = (DownloadService) target;
        ResponseBody currentData = task.body();
        if (currentData != null) {
            DownloadProgressListener downloadProgressListener = new DownloadProgressListener();
            downloadProgressListener.service = downloadService;
            downloadProgressListener.bytesRead = 0;
            downloadProgressListener.totalBytes = 0;
            try {
                app.download.ProgressInputStream request = new app.download.ProgressInputStream(currentData.source().inputStream(), downloadProgressListener, currentData.contentLength());
                BufferedSource responseBody = Okio.buffer(Okio.source(request));
                // The folder and file name are joined with "/". For example, "/storage/dl" and
                // "a.mp4" give "/storage/dl/a.mp4".
                String pathFolder = (String) DownloadService.folderPaths.get(0) + "/" + (String) DownloadService.fileNames.get(0);
                downloadService.fileWriter.writeFile(pathFolder, responseBody, (DownloadCallback) DownloadService.downloadCallbacks.get(0));
            } catch (Exception ignored) {
            }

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

    private static void advanceQueue(DownloadService downloadService) {
        if (!DownloadService.downloadQueue.isEmpty()) {
            // All five lists drop their head together to stay aligned. If any of them is
            // shorter than downloadQueue, remove(0) throws.
            DownloadService.downloadCallbacks.remove(0);
            DownloadService.fileNames.remove(0);
            DownloadService.queueInfo.remove(0);
            DownloadService.folderPaths.remove(0);
            DownloadService.downloadQueue.remove(0);

            // The next download starts on a new thread only when the call was not cancelled and
            // entries remain. Otherwise what=2 with "0" is sent, and the service is marked
            // finished.
            if (!downloadService.call.isCanceled() && (!DownloadService.downloadQueue.isEmpty())) {
                downloadService.downloadThread = new Thread(new ActivityActionRunnable(downloadService, 9));
                downloadService.downloadThread.start();
            } else {
                Message msg = downloadService.handler.obtainMessage();
                msg.what = 2;
                msg.obj = "0";
                downloadService.handler.sendMessage(msg);

                downloadService.isFinished = true;
            }
        }
    }

    @Override
    public void onSessionEnded(Session session, int i) {
        ExoPlayerActivity cls = (ExoPlayerActivity) target;
        if (cls.isFinishing()){
            return;
        }
        cls.castSession = null;
    }

    @Override
    public void onSessionEnding(Session session) {
    }

    @Override
    public void onSessionResumeFailed(Session session, int i) {
    }

    @Override
    public void onSessionResumed(Session session, boolean b) {
        CastSession cpSession = (CastSession) session;
        ExoPlayerActivity cls = ((ExoPlayerActivity) target);
        if (cls.isFinishing()){
            return;
        }

        cls.castSession = cpSession;
        if (b) {
            // The local player is checked and handled before casting starts. A null player skips
            // this step.
            if (cls.exoPlayer != null) {
                if (cls.exoPlayer.isPlaying()) {
                    cls.exoPlayer.pause();
                }
            }
            cls.startCasting();
        }
    }

    @Override
    public void onSessionResuming(Session session, String s) {
    }

    @Override
    public void onSessionStartFailed(Session session, int i) {
    }

    @Override
    public void onSessionStarted(Session session, String s) {
        CastSession cpSession = (CastSession) session;
        ExoPlayerActivity cls = ((ExoPlayerActivity) target);
        if (cls.isFinishing()){
            return;
        }

        cls.castSession = cpSession;
        if (cls.exoPlayer != null) {
            if (cls.exoPlayer.isPlaying()) {
                cls.exoPlayer.pause();
            }
        }
        cls.startCasting();
    }

    @Override
    public void onSessionStarting(Session session) {
    }

    @Override
    public void onSessionSuspended(Session session, int i) {
    }

    /**
     * Work is done only when the insets differ from the stored ones. Identical insets cause no
     * layout pass. The insets are always returned as received.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout mContext = (CoordinatorLayout) target;
        if (!Objects.equals(mContext.F_3, insets)) {
            mContext.F_3 = insets;
            // G is true when the top system window inset is positive.
            boolean z = insets.getSystemWindowInsetTop() > 0;
            mContext.G = z;
            // The view opts out of drawing only when there is neither an inset nor a background.
            mContext.setWillNotDraw(!z && mContext.getBackground() == null);

            WindowInsetsCompat impl = insets;

            boolean draw = !impl.isConsumed();
            if (draw) {
                int childCount = mContext.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = mContext.getChildAt(i);
                    if (child.getFitsSystemWindows()) {
                        F.d_2 lp = (F.d_2) child.getLayoutParams();
                        if (lp.a != null) {
                            impl = ((androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior) lp.a).onApplyWindowInsets(mContext, child, impl);
                            if (impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }

            mContext.requestLayout();
        }
        return insets;
    }

    /**
     * Types 20, 22, 24 and the default show loading only while the list is empty, so later pages
     * do not hide loaded items.
     */
    @Override
    public void onStart() {
        if (type == 25) {
            SignInActivity cls = (SignInActivity) target;
            // showLoading gets false here. The login failure path passes true.
            cls.showLoading(false);

            cls.progressDialog.show();
        }else if (type == 14) {
            EPGTwoActivity cls = (EPGTwoActivity) target;
            cls.loadingView.setVisibility(View.VISIBLE);
        }else if (type == 16) {
            FilterActivity cls = (FilterActivity) target;
            cls.progressDialog.show();
        }else if (type == 17) {
            FilterPlaylistActivity cls = (FilterPlaylistActivity) target;
            cls.progressDialog.show();
        }else if (type == 20) {
            LiveTvActivity cls = (LiveTvActivity) target;
            if (cls.items.isEmpty()) {
                cls.loadingBar.setVisibility(View.VISIBLE);
                cls.emptyContainer.setVisibility(View.GONE);
            }
        }else if (type == 22) {
            MovieActivity cls = (MovieActivity) target;
            if (cls.items.isEmpty()) {
                cls.loadingBar.setVisibility(View.VISIBLE);
                cls.emptyContainer.setVisibility(View.GONE);
            }
        }else if (type == 24) {
            SeriesActivity cls = (SeriesActivity) target;
            if (cls.items.isEmpty()) {
                cls.loadingBar.setVisibility(View.VISIBLE);
                cls.emptyContainer.setVisibility(View.GONE);
            }
        }else {
            SignInDeviceActivity cls = (SignInDeviceActivity) target;
            if (cls.items.isEmpty()) {
                cls.recyclerView.setVisibility(View.GONE);
                cls.progressBar.setVisibility(View.VISIBLE);
                cls.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScreenChanged(int i) {
        ((MultipleScreenActivity) target).selectScreen(i);
    }

    /**
     * status "1" means success. hlsUrl must not be null.
     */
    @Override
    public void onLoginResult(String status, LoginResult result, LoginError error, String hlsUrl) {
        SignInActivity cls = (SignInActivity) target;
        if (cls.isFinishing()){
            return;
        }

        cls.progressDialog.dismiss();

        if (status.equals("1")) {

            LoginRequest loginRequest = new LoginRequest(
                    "",
                    cls.usernameInput.getText().toString(),
                    cls.passwordInput.getText().toString(),
                    error.url,
                    cls.portInput.getText().toString().replace(" ", ""),
                    cls.fromXui ? "xui" : "stream"
            );

            // fromXui selects "xui" for the request but "one_ui" for the stored login type. Each
            // string must match what its reader expects.
            cls.settings.setCurrentUserId(cls.dnsStore.addToUserDatabase(loginRequest));
            cls.settings.setLoginDetails( result, error);
            cls.settings.setLoginType(cls.fromXui ? "one_ui" : "stream");
            // The live format is 0 for an empty hlsUrl and 2 when it contains "m3u8". Any other
            // URL gives 1, for example ".../live.ts".
            if (!hlsUrl.isEmpty()) {
                if (hlsUrl.contains("m3u8")) {
                    cls.settings.setLiveFormat(2);
                } else {
                    cls.settings.setLiveFormat(1);
                }
            } else {
                cls.settings.setLiveFormat(0);
            }
            cls.settings.setUserName(cls.usernameInput.getText().toString());
            // All three flags go through the same editor object. Each apply() writes
            // asynchronously.
            SharedPreferences.Editor firstOpenEditor = (SharedPreferences.Editor) cls.settings.editor;
            firstOpenEditor.putBoolean("first_open", false);
            firstOpenEditor.apply();
            SharedPreferences.Editor loggedEditor = (SharedPreferences.Editor) cls.settings.editor;
            loggedEditor.putBoolean("islogged", true);
            loggedEditor.apply();
            SharedPreferences.Editor autoLoginEditor = (SharedPreferences.Editor) cls.settings.editor;
            autoLoginEditor.putBoolean("autologin", true);
            autoLoginEditor.apply();
            Toast.makeText(cls, "Login successfully.", Toast.LENGTH_SHORT).show();
            AppUtils.goHome(cls);
        } else {
            cls.showLoading(true);
            Toasty.makeText(cls, cls.getString(2131886270), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onEpgLoaded(ArrayList uniqueIds) {
        EPGTwoActivity cls = (EPGTwoActivity) target;
        if (cls.isFinishing()){
            return;
        }
        cls.loadingView.setVisibility(View.GONE);
        // An empty list is passed on as null, so showEpgData must accept null.
        if (!uniqueIds.isEmpty()) {
            EPGTwoActivity.showEpgData(cls, uniqueIds);
        } else {
            EPGTwoActivity.showEpgData(cls, null);
        }
        return;
    }

    /**
     * These names tell the WebView which message features this listener handles. Array-buffer
     * payloads are one of them.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onPostMessage(WebView mWebView, InvocationHandler boundaryInterfaceMessage, Uri uri, boolean isMainFrame, InvocationHandler jsReplyProxyBoundaryInterface) {
        WebMessageBoundaryInterface boundaryInterface = (WebMessageBoundaryInterface) v9.b_2.d(WebMessageBoundaryInterface.class, boundaryInterfaceMessage);
        InvocationHandler[] arr = boundaryInterface.getPorts();
        // Each port is wrapped in a J_2 of type 3.
        J_2[] frameworkPorts = new J_2[arr.length];
        for (int i = 0; i < arr.length; i++) {
            InvocationHandler boundaryInterfaceWebMessagePort = arr[i];
            J_2 port = new J_2(3, false);
            port.t = (WebMessagePortBoundaryInterface)
                    v9.b_2.d(WebMessagePortBoundaryInterface.class, boundaryInterfaceWebMessagePort);
            frameworkPorts[i] = port;
        }

        l2.c_2 message = null;
        // Typed payloads are read only when n_2.a.b() holds. Otherwise the message is built from
        // getData().
        if (n_2.a.b()) {

            WebMessagePayloadBoundaryInterface payloadBoundaryIface =
                    (WebMessagePayloadBoundaryInterface) v9.b_2.d(WebMessagePayloadBoundaryInterface.class,
                            boundaryInterface.getMessagePayload());
            // 0 carries a string payload, 1 an array buffer
            switch (payloadBoundaryIface.getType()) {
                case 0:
                    message = new l2.c_2(payloadBoundaryIface.getAsString());
                    break;
                case 1:
                    message = new l2.c_2(payloadBoundaryIface.getAsArrayBuffer());
                    break;
                // An unknown payload type leaves message null, and the post is dropped without
                // reaching target.
                default:
                    break;
            }
        } else {
            message = new l2.c_2(boundaryInterface.getData());
        }

        if (message != null) {
            JsReplyProxyBoundaryInterface replyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) v9.b_2.d(JsReplyProxyBoundaryInterface.class, jsReplyProxyBoundaryInterface);
            // getOrCreatePeer creates the reply proxy only if the boundary object has none yet.
            i_2 replyProxy = (i_2) replyProxyBoundaryInterface.getOrCreatePeer(new A2.b_2(replyProxyBoundaryInterface, 2));
            ((l2.d_2) target).onPostMessage(mWebView, message, uri, isMainFrame, replyProxy);
        }
    }
}
