/*
 * Packs many unrelated deferred actions into one Runnable. The int kind picks a branch in run(),
 * and target, argument and extra are that branch's inputs, cast to whatever types the branch
 * expects. Kinds 0 to 17 each have their own branch, and any other value goes to the default
 * branch. The fields are final and set only by the constructors: the general one takes them in the
 * order target, argument, extra, kind, while the second fixes kind to the event-scheduling branch.
 * If the inputs do not match the types a kind expects, running it throws ClassCastException.
 */
package app.task;

import callback.ResultHolder;
import callback.ResultListener;

import session.KeyDispatcher;
import session.ScheduledCallback;
import session.EventDispatch;
import session.EventQueue;
import session.KeyEventState;
import session.InsetsSink;
import session.PendingResult;
import session.PendingKeyEvent;
import com.google.common.util.concurrent.ListenableFuture;

import common.MediaPeriodQueueTracker;
import common.DialogClickListener;
import common.SyncCallback;
import common.ActionRunnable;

import androidx.media.MediaSessionManager.RemoteUserInfo;
import player.SurfaceSyncGroupCompat;

import holder.SessionHolder;

import request.PlayerHost;
import request.RequestInfo;
import request.MediaState;
import request.RequestCallback;
import request.PlayerCore;
import request.PlayerContext;
import request.TrackRegistry;

import ref.TransportScheduleCallback;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import future.TaskFuture;
import future.TaskWrapper;
import com.google.common.util.concurrent.AsyncFunction;
import future.CancelledTask;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import surface.SurfaceHelper;
import surface.FrameTiming;
import app.player.DeferredTask;

import app.database.DeviceAdapter;

import sync.SyncGroups;
import androidx.media3.common.util.Assertions;
import intent.IntentHandler;
import helper.Helpers;
import startup.EmojiInitializer;
import web.WebViewHost;
import collection.CollectionsHelper;
import dispatch.InsetsDispatcher;
import android.app.AlertDialog;

import scheduling.EventScheduler;
import transport.TransportEvent;
import transport.TransportRequest;
import registry.TransportBackend;
import backend.DecoratingBackend;
import persistence.EventStore;
import storage.GuardedStore;

import ids.IdGenerator;
import local.QueryStore;
import local.QueryAllocation;
import local.QueryData;
import local.QueryCache;
import local.QueryPurpose;
import query.QuerySpec;

import list.ItemSource;
import com.google.common.collect.ImmutableList;
import androidx.media3.common.Timeline.Period;

import analytics.PlayerListener;
import androidx.media3.common.Player;
import analytics.ListenerWrapper;
import collector.EventCollector;

import android.content.Intent;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.widget.Toast;
import android.window.SurfaceSyncGroup;

import androidx.emoji2.text.LoaderCallbackWrapper;
import androidx.nemosofts.material.Toasty;

import androidx.emoji2.text.MetadataRepoLoaderCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.onesignal.core.activities.PermissionsActivity;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import lantevik.streambox.R;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.SettingClearDataActivity;

public final class TaskRunnable implements Runnable {
    // selects the action performed by run()
    public final int kind;
    /**
     * Its meaning depends on kind: permission names, a listener, a table name, a request id, a
     * script function name and so on.
     */
    public final Object argument;
    /**
     * The second input, also typed by kind; several branches pass it through untouched, such as
     * the key event, the Exception or the message text.
     */
    public final Object extra;
    /**
     * The object the action acts on, usually an activity, dispatcher or future; it is cast on each
     * run, never checked first.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The permissions and their grant results arrive as two parallel arrays and are
                // handed to the activity's static handler unchanged.
                final String[] permissions = (String[]) this.argument;
                final int[] grantResults = (int[]) this.extra;
                PermissionsActivity.a((PermissionsActivity) this.target, permissions, grantResults);
                return;
            }
            case 1: {
                // The listener gets the index and item stored in the holder, paired with whatever
                // exception was passed as extra.
                final ResultHolder resultHolder = (ResultHolder) this.target;
                final int index = resultHolder.index;
                final Object item = resultHolder.item;
                final Object listener = this.argument;
                final Exception exception = (Exception) this.extra;
                ((ResultListener) listener).onResult(index, item, exception);
                return;
            }
            case 2: {
                final PendingKeyEvent pendingKeyEvent = (PendingKeyEvent) this.target;
                final KeyDispatcher dispatcher = pendingKeyEvent.dispatcher;
                final KeyEventState keyEventState = (KeyEventState) this.argument;
                // The key event is dispatched directly only if the dispatcher accepts the state;
                // otherwise a callback built with kind 7 is posted to the dispatcher's event queue
                // together with the remote user info.
                if (dispatcher.canHandle(keyEventState)) {
                    dispatcher.dispatchKeyEvent((KeyEvent) this.extra, false, false);
                } else {
                    final RemoteUserInfo remoteUserInfo = keyEventState.remoteUserInfo;
                    int callbackKind = 7;
                    final EventQueue eventQueue = dispatcher.eventQueue;
                    eventQueue.post(1, new ScheduledCallback(eventQueue, callbackKind), remoteUserInfo, true);
                }
                // The pending reference is cleared on both paths, so the holder no longer points
                // at this key state once the event has been handled or queued.
                pendingKeyEvent.pending = null;
                return;
            }
            case 3: {
                final KeyDispatcher keyDispatcher = (KeyDispatcher) this.target;
                // Once the dispatcher is released, the pending insets result is dropped and
                // nothing is sent to the sink.
                if (!keyDispatcher.isReleased()) {
                    final InsetsSink insetsSink = keyDispatcher.insetsSink;
                    final PendingResult pendingResult = (PendingResult) this.extra;
                    InsetsDispatcher.dispatch(insetsSink, pendingResult);
                    return;
                }
                return;
            }
            case 5: {
                final OpenVPNActivity openVPNActivity = (OpenVPNActivity) this.target;
                // The two strings are passed on as the second and third arguments of startVpn,
                // after the downloaded config content.
                final String argumentValue = (String) this.argument;
                final String extraValue = (String) this.extra;
                Toasty.makeText(openVPNActivity, Boolean.TRUE, "Downloaded OVPN Config: " + openVPNActivity.configContent, Toast.LENGTH_LONG);
                openVPNActivity.startVpn(openVPNActivity.configContent, argumentValue, extraValue);
                return;
            }
            case 6: {
                final SettingClearDataActivity settingClearDataActivity = (SettingClearDataActivity) this.target;
                final DeviceAdapter deviceAdapter = settingClearDataActivity.deviceAdapter;
                final String table = (String) this.argument;
                String outcome = " Success";
                if (table != null) {
                    try {
                        // Rows are removed only where user_id equals the id from the helper. The
                        // id is concatenated into the where clause, and no bind arguments are
                        // passed.
                        deviceAdapter.db.delete(table, "user_id=" + deviceAdapter.spHelper.getUserId(), null);
                    } catch (Exception e) {
                        outcome = " Failed";
                    }
                }
                // The dialog is dismissed whether or not a table was given; a delete that threw
                // is told as failed.
                settingClearDataActivity.progressDialog.dismiss();
                // The toast text is extra followed by the outcome suffix: an extra of "History"
                // gives "History Success", or "History Failed" if the delete threw.
                Toasty.makeText(settingClearDataActivity, (String) this.extra + outcome, Toast.LENGTH_LONG);
                return;
            }
            case 7: {
                final SurfaceSyncGroupCompat syncGroupCompat = (SurfaceSyncGroupCompat) this.target;
                final SurfaceView surfaceView = (SurfaceView) this.argument;
                final AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                // Without a root surface control, nothing happens at all: no sync group is created
                // and the action in extra never runs.
                if (rootSurfaceControl != null) {
                    final SurfaceSyncGroup syncGroup = SyncGroups.create();
                    // The new group is stored on the compat object before the root is added, so
                    // the holder references it even if the checkState call below throws.
                    syncGroupCompat.syncGroup = syncGroup;
                    // If add returns false, checkState throws IllegalStateException, so the action
                    // and the transaction are skipped.
                    Assertions.checkState(syncGroup.add(rootSurfaceControl, new SyncCallback(1)));
                    final ActionRunnable actionRunnable = (ActionRunnable) this.extra;
                    actionRunnable.run();
                    // The transaction is applied only after the action has run inside the sync
                    // group.
                    SurfaceHelper.apply(rootSurfaceControl, FrameTiming.newTransaction());
                    return;
                }
                return;
            }
            case 8: {
                final SessionHolder sessionHolder = ((RequestCallback) this.target).session;
                final String requestId = (String) this.argument;
                final MediaState mediaState = (MediaState) sessionHolder.state;
                // The request id is written to the media state on every run, whether or not the
                // request carries a host.
                mediaState.requestId = requestId;
                final RequestInfo requestInfo = (RequestInfo) this.extra;
                final PlayerHost playerHost = requestInfo.getHost();
                final PlayerCore playerCore = mediaState.core;
                // A host is registered under the request's numeric id only when present. The core
                // is then marked dirty, and update() runs in both cases.
                if (playerHost != null) {
                    final PlayerContext playerContext = playerCore.owner;
                    final int id = requestInfo.getId();
                    final TrackRegistry trackRegistry = playerContext.registry;
                    final Integer key = id;
                    trackRegistry.hosts.put(key, playerHost);
                    playerCore.dirty = true;
                }
                playerCore.update();
                return;
            }
            case 9: {
                final Intent intent = (Intent) this.argument;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                final IntentHandler intentHandler = (IntentHandler) this.target;
                try {
                    intentHandler.handle(intent);
                } finally {
                    taskCompletionSource.setResult(null);
                }
                return;
            }
            case 10: {
                final EmojiInitializer emojiInitializer = (EmojiInitializer) this.target;
                final MetadataRepoLoaderCallback callback = (MetadataRepoLoaderCallback) this.argument;
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                try {
                    final FontRequestEmojiCompatConfig provider = Helpers.createEmojiConfig(emojiInitializer.context);
                    if (provider != null) {
                        final androidx.emoji2.text.FontRequestMetadataLoader loader = (androidx.emoji2.text.FontRequestMetadataLoader) provider.loader;
                        // The executor is assigned under the loader's own lock before load is
                        // called, and the same pool is passed to the wrapper around the callback.
                        synchronized (loader.lock) {
                            loader.executor = threadPoolExecutor;
                        }
                        ((androidx.emoji2.text.MetadataRepoLoader) provider.loader).load(new LoaderCallbackWrapper(callback, threadPoolExecutor));
                        return;
                    }
                    // A missing font provider becomes an exception that the catch below turns into
                    // a callback failure.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (final Throwable t) {
                    // Any failure, including the missing provider, reports to the callback and
                    // shuts the pool down; on success the pool is left running.
                    callback.onFailed(t);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            case 11: {
                final Runnable runnable = (Runnable) this.argument;
                final com.onesignal.core.internal.application.impl.ApplicationService service =
                        (com.onesignal.core.internal.application.impl.ApplicationService) this.extra;
                // The target and the extra service are passed to the static method in that order,
                // with the runnable between them.
                com.onesignal.core.internal.application.impl.ApplicationService.a(
                        (com.onesignal.core.internal.application.impl.ApplicationService) this.target, runnable, service);
                return;
            }
            case 12: {
                final TransportRequest request = (TransportRequest) this.argument;
                final String backendName = request.backendName;
                final TransportEvent event = (TransportEvent) this.extra;
                final EventScheduler scheduler = (EventScheduler) this.target;
                final Logger logger = EventScheduler.LOGGER;
                try {
                    // The backend is looked up by the request's backend name. When none is
                    // registered, only a warning is logged and the event is not dispatched.
                    final TransportBackend backend = scheduler.backends.get(backendName);
                    if (backend == null) {
                        final String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The backend decorates the event before dispatch, and the decorated copy
                        // is the one wrapped and run under the store's guard.
                        final TransportEvent decorated = ((DecoratingBackend) backend).decorate(event);
                        final EventStore store = scheduler.store;
                        final EventDispatch dispatch = new EventDispatch(scheduler, request, decorated, 10);
                        ((GuardedStore) store).runGuarded(dispatch);
                    }
                } catch (Exception e) {
                    // Any exception from the lookup, the decoration or the guarded run is logged
                    // here and not rethrown, so the runnable's caller never sees it.
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
            case 13:
                ((WebViewHost) this.target).loadUrl("javascript:" + (String) this.argument + "(" + CollectionsHelper.join((ArrayList) this.extra, ",", null, 62) + ")");
                return;
            case 14: {
                final ListenableFuture sourceFuture = (ListenableFuture) this.target;
                final TaskFuture taskFuture = (TaskFuture) this.argument;
                final AsyncFunction taskFunction = (AsyncFunction) this.extra;
                final Object value;
                try {
                    // The source future is read as already finished. Its cancellation, failure and
                    // result are each copied onto the task future in the steps that follow.
                    value = Helpers.getDone(sourceFuture);
                } catch (final CancellationException ex) {
                    // A cancelled source cancels the task future, passing false so that it does
                    // not interrupt.
                    taskFuture.cancel(false);
                    return;
                } catch (final ExecutionException ex) {
                    final Throwable cause = ex.getCause();
                    // The failure stored is the ExecutionException's cause when it has one, and
                    // the wrapper itself otherwise.
                    taskFuture.setFailure(cause != null ? cause : ex);
                    return;
                } catch (final RuntimeException ex) {
                    taskFuture.setFailure(ex);
                    return;
                } catch (final Error error) {
                    taskFuture.setFailure(error);
                    return;
                }
                try {
                    // The function runs only on a successful value, and anything it throws becomes
                    // the task's failure rather than escaping run().
                    taskFuture.setResult(taskFunction.apply(value));
                } catch (final Throwable t) {
                    taskFuture.setFailure(t);
                }
                return;
            }
            case 15: {
                final TaskWrapper taskWrapper = (TaskFuture) this.target;
                final DeferredTask deferredTask = (DeferredTask) this.argument;
                final ListenableFuture pendingAction = (ListenableFuture) this.extra;
                try {
                    // A task that is already cancelled skips the deferred work and keeps its
                    // pending future from being attached.
                    if (taskWrapper.state instanceof CancelledTask) {
                        return;
                    }
                    deferredTask.run();
                    // The pending future is attached only after the deferred task finishes, and a
                    // throw from either step fails the wrapper.
                    taskWrapper.setFuture(pendingAction);
                    return;
                } catch (final Throwable t) {
                    taskWrapper.setFailure(t);
                    return;
                }
            }
            case 16: {
                final QueryStore queryStore = (QueryStore) this.target;
                final IdGenerator idGenerator = queryStore.idGenerator;
                final int id = idGenerator.nextId;
                // Ids advance in steps of two: a nextId of 4 hands out 4 and leaves 6 for the next
                // allocation.
                idGenerator.nextId = id + 2;
                final QueryAllocation allocation = (QueryAllocation) this.argument;
                allocation.id = id;
                // The query data records the spec, the new id and the sequencer's current value,
                // with LISTEN as its purpose.
                final QueryData queryData = new QueryData((QuerySpec) this.extra, id, queryStore.sequencer.current().value(), QueryPurpose.LISTEN);
                allocation.data = queryData;
                final QueryCache cache = queryStore.cache;
                cache.add(queryData);
                final int highestId = cache.highestId;
                final int newId = allocation.data.id;
                // The cache's highest id and highest version only ever grow: with highestId 6, a
                // new id of 8 raises it to 8, while an id of 4 leaves it at 6.
                if (newId > highestId) {
                    cache.highestId = newId;
                }
                final long highestVersion = cache.highestVersion;
                final long version = allocation.data.version;
                if (version > highestVersion) {
                    cache.highestVersion = version;
                }
                // The count is incremented and the cache saved after both high-water marks are
                // updated, so the saved state includes them.
                cache.count += 1L;
                cache.save();
                return;
            }
            case 17: {
                final PlayerListener playerListener = (PlayerListener) this.target;
                final ImmutableList items = ((ItemSource) this.argument).getItems();
                final EventCollector collector = playerListener.collector;
                final Player player = collector.player;
                final MediaPeriodQueueTracker tracker = collector.tracker;
                // The tracker keeps its own immutable copy of the items. A non-empty list makes
                // its first element current and extra the next period.
                tracker.items = ImmutableList.copyOf(items);
                if (!items.isEmpty()) {
                    tracker.current = (MediaPeriodId) items.get(0);
                    tracker.next = (MediaPeriodId) this.extra;
                }
                // The playing period is resolved from the player only while it is still unset, and
                // is not recomputed on later runs.
                if (tracker.playing == null) {
                    tracker.playing = MediaPeriodQueueTracker.resolve(player, (ImmutableList) tracker.items, (MediaPeriodId) tracker.current, (Period) tracker.period);
                }
                // Whatever changed above, the tracker is refreshed against the player's current
                // timeline.
                tracker.update(player.getCurrentTimeline());
                return;
            }
            case 4: {
                final LauncherActivity launcherActivity = (LauncherActivity) this.target;
                final String title = (String) this.argument;
                AlertDialog.Builder builder = new AlertDialog.Builder(launcherActivity, R.style.AlertDialog);
                builder = builder.setTitle(title);
                builder.setMessage((String) this.extra);
                // The dialog cannot be dismissed with back or an outside touch, so one of its
                // buttons has to close it.
                builder.setCancelable(false);
                final String positiveText = launcherActivity.getString(R.string.exit_yes);
                final DialogClickListener positiveListener = new DialogClickListener(launcherActivity, 0);
                builder.setPositiveButton(positiveText, positiveListener);
                // The negative button is added only when the title equals the exit string. Any
                // other title gets a single positive button.
                if (title.equals(launcherActivity.getString(R.string.exit))) {
                    final String negativeText = launcherActivity.getString(R.string.exit_no);
                    final DialogClickListener negativeListener = new DialogClickListener(launcherActivity, 1);
                    builder.setNegativeButton(negativeText, negativeListener);
                }
                builder.create().show();
                return;
            }
            default: {
                // The argument must be a Pair of an Integer and a MediaPeriodId, and extra must be an
                // Exception.
                final EventCollector eventCollector = (EventCollector) ((ListenerWrapper) this.target).handler.analytics;
                final Pair pair = (Pair) this.argument;
                eventCollector.onLoadError((Integer) pair.first, (MediaPeriodId) pair.second, (Exception) this.extra);
                return;
            }
        }
    }

    public TaskRunnable(final Object target, final Object argument, final Object extra, final int kind) {
        // Every input is stored as given, with no null or type checks; mismatches surface only
        // when run() casts them.
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * The TransportScheduleCallback is not stored, and kind is fixed to the scheduling branch.
     */
    public TaskRunnable(final EventScheduler scheduler, final TransportRequest argument, final TransportScheduleCallback callback, final TransportEvent extra) {
        // Fixing kind to 12 sends run() to the branch that resolves the request's backend by name.
        this.kind = 12;
        this.target = scheduler;
        this.argument = argument;
        this.extra = extra;
    }
}
