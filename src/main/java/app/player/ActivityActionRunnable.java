/*
 * Runs one of many small deferred actions, chosen by the kind code given at construction, against
 * a single target whose type depends on that code. A caller builds the runnable with a target and
 * a kind and hands it to whatever posts or schedules it. run() then casts the target to the type
 * that kind expects and performs the matching step. The actions include raising an audio
 * skipped-silence flag, rethrowing a stored error, running a delayed queue task, disposing a
 * registration, starting a download request, retrying playback, loading the next page of a list
 * and showing settings feedback. Most screen actions first check that the activity is not
 * finishing.
 */
package app.player;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.NetworkSpeedActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingAutomationActivity;
import lantevik.streambox.activity.SettingFormatActivity;
import media3.DecoderAudioRenderer;
import media3.DefaultAudioSink;
import media3.MediaCodecAudioRenderer;

/**
 * Carries no state beyond its two final fields, so the same instance can be run more than once,
 * and each run repeats the same action on the same target.
 */
public final class ActivityActionRunnable implements Runnable {
    /**
     * The object the action works on. For some kinds it is the activity itself, and for others it
     * is a listener whose activity field is used. Its runtime type must match the cast in the
     * chosen case, or run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the case in run(). Values 0 to 27 each have their own case, and any other value
     * falls to the default branch, which expects a SettingFormatActivity.
     */
    public final int kind;

    public ActivityActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultAudioSink audio = (DefaultAudioSink) this.target;
                // At 300000 us skipped, the listener's target gets a flag and the sum is
                // reset to zero. The flag is raised again only after another 300000 accumulate.
                // listener.type decides which target type gets the flag.
                if (audio.accumulatedSkippedSilenceDurationUs >= 300000) {
                    app.bridge.MultiPurposeListener listener = audio.listener;
                    switch (listener.type) {
                        case 1:
                            ((DecoderAudioRenderer) listener.target).hasPendingReportedSkippedSilence = true;
                            break;
                        default:
                            ((MediaCodecAudioRenderer) listener.target).hasPendingReportedSkippedSilence = true;
                            break;
                    }
                    audio.accumulatedSkippedSilenceDurationUs = 0L;
                }
                return;
            case 1:
                Throwable throwable = (Throwable) this.target;
                // This case never returns normally. An OutOfMemoryError is wrapped in a new
                // OutOfMemoryError with a query-size hint and the original as its cause, so it
                // stays an Error. Any other throwable is wrapped in a RuntimeException.
                if (throwable instanceof OutOfMemoryError) {
                    OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (25.1.4) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemoryError.initCause(throwable);
                    throw outOfMemoryError;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (25.1.4).", throwable);
            case 2:
                firestore.DelayedTaskAndDocumentCache delayedTask = (firestore.DelayedTaskAndDocumentCache) this.target;
                ((firestore.AsyncQueue) delayedTask.asyncQueue).verifyIsCurrentThread();
                // verifyIsCurrentThread() always runs. The task runs only while the future field is
                // non-null, and only after markDone().
                if (delayedTask.scheduledFuture != null) {
                    // markDone() is called before the task runs, so it has already happened even
                    // if the task then throws.
                    delayedTask.markDone();
                    ((Runnable) delayedTask.task).run();
                }
                return;
            case 3:
                View view = (View) this.target;
                // Uses the input method service from the view's own context. SHOW_IMPLICIT marks
                // the request as not directly made by the user, so the system may decline to show
                // the keyboard.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 4:
                registration.Registration disposable = (registration.Registration) this.target;
                // disposed makes this cleanup run once. Later runs return without touching the
                // set.
                if (!disposable.disposed) {
                    // The dispose callback gets the held value before the registration leaves its
                    // owner's set, and disposed is set only after both steps.
                    registration.DisposeCallback onDispose = disposable.onDispose;
                    if (onDispose != null) {
                        onDispose.dispose(disposable.value);
                    }
                    disposable.owner.registrations.remove(disposable);
                    disposable.disposed = true;
                    return;
                }
                return;
            case 5:
                registration.CallbackHolder callbackHolder = (registration.CallbackHolder) this.target;
                callbackHolder.d(null);
                return;
            case 6:
                ((posted.PostedCallback) this.target).t();
                return;
            case 7:
                AddPlaylistActivity addPlaylistActivity = (AddPlaylistActivity) this.target;
                // Shows a short toast with a string resource from the activity and makes no other
                // change.
                Toasty.makeText(addPlaylistActivity, addPlaylistActivity.getString(2131886268), Toast.LENGTH_SHORT);
                return;
            case 8:
                ((DetailsMovieActivity) this.target).updateDownloadProgress();
                return;
            case 9:
                DownloadService downloadService = (DownloadService) this.target;
                // Resetting the cancel flag first means a cancel left over from an earlier
                // download does not carry over to this one.
                downloadService.isCancelled = false;
                // Each run creates a new client. Both the client and the call built from it are
                // stored on the service.
                downloadService.client = new OkHttpClient();
                Request.Builder builder = new Request.Builder();
                // Always requests the first entry of the static downloadUrls list, so an empty
                // list throws IndexOutOfBoundsException here.
                builder.url((String) DownloadService.downloadUrls.get(0));
                // The identity encoding asks the server not to compress the body, so the bytes
                // received are the file as stored.
                builder.header("Accept-Encoding", "identity");
                builder.method("GET", null);
                builder.tag(Object.class, "c_tag");
                OkHttpClient client = downloadService.client;
                Request request = builder.build();
                Call call = client.newCall(request);
                downloadService.call = call;
                app.bridge.MultiPurposeListener callback = new app.bridge.MultiPurposeListener(downloadService, 13);
                // enqueue returns at once. The response or failure is later delivered to the
                // listener on an OkHttp worker thread, not on this one.
                call.enqueue(callback);
                return;
            case 10:
                ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) ((app.clicks.PlayerRetryListener) this.target).activity;
                // Playback is retried only while the activity is not finishing, so a screen that
                // is closing does not restart playback.
                if (!exoPlayerActivity.isFinishing()) {
                    exoPlayerActivity.retryPlayback();
                    return;
                }
                return;
            case 11:
                ExoPlayerLiveActivity exoPlayerLiveActivity = (ExoPlayerLiveActivity) this.target;
                // Unlike case 12, this retries without checking isFinishing.
                exoPlayerLiveActivity.retryPlayback();
                return;
            case 12:
                ExoPlayerLiveActivity exoPlayerLiveActivity2 = (ExoPlayerLiveActivity) ((app.clicks.PlayerRetryListener) this.target).activity;
                if (!exoPlayerLiveActivity2.isFinishing()) {
                    exoPlayerLiveActivity2.retryPlayback();
                    return;
                }
                return;
            case 13:
                FilterActivity filterActivity = (FilterActivity) this.target;
                // Starts a category load in the background for the activity, with a listener
                // wrapping the same activity to receive the result.
                new app.task.CategoryLoadTask(filterActivity, 1, new app.bridge.MultiPurposeListener(filterActivity, 16)).execute();
                return;
            case 14:
                FilterActivity filterActivity2 = (FilterActivity) ((callbacks.RecyclerPagingListener) this.target).activity;
                // The flag is set before loadData() starts, so it is already true while the load
                // runs. Cases 15, 16 and 18 follow the same order.
                filterActivity2.isLoadingMore = true;
                filterActivity2.loadData();
                return;
            case 15:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) ((callbacks.RecyclerPagingListener) this.target).activity;
                filterPlaylistActivity.isLoadingMore = true;
                filterPlaylistActivity.loadData();
                return;
            case 16:
                LiveTvActivity liveTvActivity = (LiveTvActivity) ((callbacks.RecyclerPagingListener) this.target).activity;
                liveTvActivity.isLoadingMore = true;
                liveTvActivity.loadLiveTv();
                return;
            case 17:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) this.target;
                if (!localStorageActivity.isFinishing()) {
                    // The storage permission helper is called only while the activity is still
                    // live.
                    app.util.StoragePermission.requestIfMissing(localStorageActivity);
                    return;
                }
                return;
            case 18:
                MovieActivity movieActivity = (MovieActivity) ((callbacks.RecyclerPagingListener) this.target).activity;
                movieActivity.isLoadingMore = true;
                movieActivity.loadMovies();
                return;
            case 19:
                // Cases 19 to 22 each replay one of the four screens with the stream already
                // stored in that screen's field. Each does nothing if the activity is finishing.
                MultipleScreenActivity multipleScreenActivity = ((app.clicks.ScreenRetryListener) this.target).activity;
                if (!multipleScreenActivity.isFinishing()) {
                    multipleScreenActivity.playScreenOne(multipleScreenActivity.screenOne);
                    return;
                }
                return;
            case 20:
                MultipleScreenActivity multipleScreenActivity2 = ((app.clicks.ScreenRetryListener) this.target).activity;
                if (!multipleScreenActivity2.isFinishing()) {
                    multipleScreenActivity2.playScreenTwo(multipleScreenActivity2.screenTwo);
                    return;
                }
                return;
            case 21:
                MultipleScreenActivity multipleScreenActivity3 = ((app.clicks.ScreenRetryListener) this.target).activity;
                if (!multipleScreenActivity3.isFinishing()) {
                    multipleScreenActivity3.playScreenThree(multipleScreenActivity3.screenThree);
                    return;
                }
                return;
            case 22:
                MultipleScreenActivity multipleScreenActivity4 = ((app.clicks.ScreenRetryListener) this.target).activity;
                if (!multipleScreenActivity4.isFinishing()) {
                    multipleScreenActivity4.playScreenFour(multipleScreenActivity4.screenFour);
                    return;
                }
                return;
            case 23:
                NetworkSpeedActivity speedActivity = (NetworkSpeedActivity) this.target;
                if (!speedActivity.isFinishing()) {
                    // When offline, only a toast is shown and the views stay as they are.
                    if (NetworkUtils.isConnected(speedActivity)) {
                        // The start view is hidden and the speed and progress views are shown
                        // before the test begins, so the progress view is visible while it runs.
                        speedActivity.startView.setVisibility(View.GONE);
                        speedActivity.speedView.setVisibility(View.VISIBLE);
                        speedActivity.progressView.setVisibility(View.VISIBLE);
                        final app.speed.SpeedTest speedTest = new app.speed.SpeedTest();
                        speedTest.activity = speedActivity;
                        speedTest.mode = 3;
                        speedTest.dispatcher = new library.version.TaskDispatcher(speedActivity, 22);
                        // The test fetches a file under uploads from the API base URL.
                        speedTest.url = app.constants.ApiConstants.baseUrl + "uploads/1Mo.dat";
                        // mode is assigned twice. The last value, 1, is the one start() sees.
                        speedTest.mode = 1;
                        speedTest.start();
                    } else {
                        Toasty.makeText(speedActivity, speedActivity.getString(2131886269), Toast.LENGTH_SHORT);
                    }
                }
                return;
            case 24:
                PlaylistActivity playlistActivity = (PlaylistActivity) this.target;
                if (!playlistActivity.isFinishing()) {
                    app.util.StoragePermission.requestIfMissing(playlistActivity);
                    return;
                }
                return;
            case 25:
                RadioActivity radioActivity = (RadioActivity) this.target;
                new app.clicks.RadioLoadTask(radioActivity).execute();
                return;
            case 26:
                SeriesActivity seriesActivity = (SeriesActivity) ((callbacks.RecyclerPagingListener) this.target).activity;
                // Unlike the other paging cases, this sets hasMorePages and isRefreshing, not
                // isLoadingMore, before loadSeries().
                seriesActivity.hasMorePages = true;
                seriesActivity.isRefreshing = true;
                seriesActivity.loadSeries();
                return;
            case 27:
                SettingAutomationActivity automationActivity = (SettingAutomationActivity) this.target;
                // Case 27 and the default do the same thing on different activities: they show one
                // view, hide the other and then show a long "Save Data" toast.
                automationActivity.findViewById(2131362901).setVisibility(View.VISIBLE);
                automationActivity.findViewById(2131362584).setVisibility(View.GONE);
                Toasty.makeText(automationActivity, "Save Data", Toast.LENGTH_LONG);
                return;
            default:
                // Every kind not matched above lands here. A target that is not a
                // SettingFormatActivity ends in ClassCastException.
                SettingFormatActivity activity = (SettingFormatActivity) this.target;
                activity.findViewById(2131362901).setVisibility(View.VISIBLE);
                activity.findViewById(2131362584).setVisibility(View.GONE);
                Toasty.makeText(activity, "Save Data", Toast.LENGTH_LONG);
                return;
        }
    }
}
