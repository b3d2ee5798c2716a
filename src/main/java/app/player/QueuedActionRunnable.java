/*
 * Runs one of several deferred actions chosen by kind, each reading up to four untyped arguments
 * whose types depend on that kind. One case releases an AudioTrack and keeps DefaultAudioSink's
 * static pending-release count and shared executor in step, shutting the executor down when the
 * count reaches zero. Several cases serve a media session: handing a task to the connected
 * controllers, rebuilding and publishing the legacy queue once all artwork futures finish, and
 * completing a controller connection. Others complete a future or run a player task only while the
 * session is not released. The default case downloads a config file over HTTP for the VPN screen.
 */
package app.player;

import mediasession.SessionCommands;
import mediasession.SessionExtrasHolder;
import mediasession.Controller2Cb;
import mediasession.MediaItemsPlayerTask;
import mediasession.MediaSessionStub;
import mediasession.PlayerInfo;
import mediasession.PlayerWrapper;
import mediasession.SequencedFutureManager;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.media3.common.Player;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import lantevik.streambox.activity.OpenVPNActivity;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import media3.AudioTrackConfig;
import media3.AudioTrackReleasedTask;
import media3.DefaultAudioSink;

/**
 * All shared state lives in the objects passed in, not in this class, which only holds its final
 * arguments.
 */
public final class QueuedActionRunnable implements Runnable {
    /**
     * The four arguments are cast in run() according to kind. A type that does not match that case
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the case. Values 0 to 5 have their own case, and anything else runs the HTTP fetch
     * for OpenVPNActivity.
     */
    public final int kind;

    public QueuedActionRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioTrack audioTrack = (AudioTrack) this.first;
                app.bridge.MultiPurposeListener listener = (app.bridge.MultiPurposeListener) this.second;
                Handler handler = (Handler) this.third;
                AudioTrackConfig audioTrackConfig = (AudioTrackConfig) this.fourth;
                try {
                    // The track is flushed before it is released. The finally block below runs
                    // whether or not either call throws.
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // A null listener skips the post. So does a handler whose looper thread has
                    // died, because a message posted there would never run.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        // Posts a release notice carrying the track's config on the handler's
                        // thread, not on the thread running this release.
                        handler.post(new AudioTrackReleasedTask(2, listener, audioTrackConfig));
                    }
                    // Each run decrements the shared count once, under the releaseExecutor
                    // lock. When the count reaches zero, the executor is shut down and cleared, so
                    // the next user of DefaultAudioSink.releaseExecutor finds null.
                    synchronized (DefaultAudioSink.releaseExecutorLock) {
                        DefaultAudioSink.pendingReleaseCount--;
                        if (DefaultAudioSink.pendingReleaseCount == 0) {
                            DefaultAudioSink.releaseExecutor.shutdown();
                            DefaultAudioSink.releaseExecutor = null;
                        }
                    }
                }
            case 1:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                mediasession.ControllerTask controllerTask = (mediasession.ControllerTask) this.third;
                mediasession.ConnectedControllersManager controllersManager = (mediasession.ConnectedControllersManager) first;
                AtomicBoolean anyCallMaybeCalled = (AtomicBoolean) this.fourth;
                // The flag is tested and acted on under controllersManager.lock, so no other holder of that
                // lock can act between the check and the action. If the flag is already set, the
                // task is not handed to e() and the fourth flag is set instead.
                synchronized (controllersManager.lock) {
                    if (!atomicBoolean.get()) {
                        controllersManager.e(controllerTask);
                    } else {
                        anyCallMaybeCalled.set(true);
                    }
                }
                return;
            case 2:
                mediasession.ControllerLegacyCbForBroadcast legacyCallback = (mediasession.ControllerLegacyCbForBroadcast) this.first;
                AtomicInteger completedCount = (AtomicInteger) this.second;
                ArrayList queueItems = (ArrayList) this.third;
                ArrayList futures = (ArrayList) this.fourth;
                // This runs once per finished artwork future. Only the run whose increment equals
                // the number of queue items builds the queue, so it is published after all of
                // them. Example: with 3 items, the first two runs see 1 and 2 and return, and the
                // third sees 3 and proceeds.
                if (completedCount.incrementAndGet() == queueItems.size()) {
                    ArrayList queue = new ArrayList();
                    for (int i = 0; i < futures.size(); i++) {
                        ListenableFuture future = (ListenableFuture) futures.get(i);
                        Bitmap bitmap = null;

                        // A null future means the item has no artwork. A cancelled or failed
                        // future is logged and also leaves bitmap null.
                        if (future != null) {
                            try {
                                // getDone does not wait; the future must already be complete.
                                bitmap = (Bitmap) Futures.getDone(future);
                            } catch (CancellationException | ExecutionException e) {
                                synchronized (media3.Log.lock) {
                                    Log.d("MediaSessionLegacyStub", media3.Log.appendThrowableString("Failed to get bitmap", e));
                                }
                            }
                        }
                        media3.MediaItem queueItem = (media3.MediaItem) queueItems.get(i);
                        // An empty media id is passed on as null.
                        String mediaId = queueItem.mediaId.equals("") ? null : queueItem.mediaId;
                        media3.MediaMetadata mediaMetadata = queueItem.mediaMetadata;
                        Bundle metadataExtras = mediaMetadata.extras;
                        // The metadata extras are copied, so the keys added below go into the copy
                        // and not into the metadata's own Bundle.
                        Bundle extras = metadataExtras == null ? null : new Bundle(metadataExtras);
                        Integer folderType = mediaMetadata.folderType;
                        // A folder type of -1 counts as unset, the same as null.
                        boolean hasFolderType = (folderType != null && folderType.intValue() != -1);
                        Integer mediaType = mediaMetadata.mediaType;
                        boolean hasMediaType = mediaType != null;
                        // An extras Bundle is created only when a value must go into it. An item
                        // with no extras, no folder type, no media type and no supported commands
                        // keeps null extras.
                        if (hasFolderType || hasMediaType) {
                            if (extras == null) {
                                extras = new Bundle();
                            }
                            if (hasFolderType) {
                                extras.putLong("android.media.extra.BT_FOLDER_TYPE", mediasession.LegacyConversions.convertToExtraBtFolderType(folderType));
                            }
                            if (hasMediaType) {
                                extras.putLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT", mediaType.intValue());
                            }
                        }
                        AbstractCollection supportedCommands = mediaMetadata.supportedCommands;
                        if (!supportedCommands.isEmpty()) {
                            if (extras == null) {
                                extras = new Bundle();
                            }
                            // The command ids are copied into an ArrayList, the type
                            // putStringArrayList takes.
                            extras.putStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST", new ArrayList<>(supportedCommands));
                        }
                        Bundle descriptionExtras = extras;
                        CharSequence metadataTitle = mediaMetadata.title;
                        CharSequence subtitle = mediaMetadata.subtitle;
                        CharSequence title = mediaMetadata.displayTitle;
                        CharSequence description;
                        if (title == null) {
                            // Fill title, subtitle and description with the first non-empty metadata texts
                            CharSequence[] texts = new CharSequence[3];
                            int count = 0;
                            int keyIndex = 0;
                            // Walks the keys in PREFERRED_DESCRIPTION_ORDER and keeps at most
                            // three non-empty texts in order. Keys without a case give null and
                            // are skipped. Example: if the first key's text is empty and the next
                            // two give A and B, then the title is A, the subtitle is B, and the
                            // description is null unless a later key supplies a third.
                            while (count < 3 && keyIndex < mediacompat.MediaMetadataCompat.PREFERRED_DESCRIPTION_ORDER.length) {
                                String key = mediacompat.MediaMetadataCompat.PREFERRED_DESCRIPTION_ORDER[keyIndex];
                                keyIndex++;
                                CharSequence text;
                                switch (key) {
                                    case "android.media.metadata.ARTIST":
                                        text = mediaMetadata.artist;
                                        break;
                                    case "android.media.metadata.WRITER":
                                        text = mediaMetadata.writer;
                                        break;
                                    case "android.media.metadata.DISPLAY_SUBTITLE":
                                        text = subtitle;
                                        break;
                                    case "android.media.metadata.COMPOSER":
                                        text = mediaMetadata.composer;
                                        break;
                                    case "android.media.metadata.ALBUM":
                                        text = mediaMetadata.albumTitle;
                                        break;
                                    case "android.media.metadata.TITLE":
                                        text = metadataTitle;
                                        break;
                                    case "android.media.metadata.ALBUM_ARTIST":
                                        text = mediaMetadata.albumArtist;
                                        break;
                                    default:
                                        text = null;
                                        break;
                                }
                                if (!TextUtils.isEmpty(text)) {
                                    texts[count] = text;
                                    count++;
                                }
                            }
                            // Slots that were not filled stay null.
                            title = texts[0];
                            subtitle = texts[1];
                            description = texts[2];
                        } else {
                            // When displayTitle is set, it is the title; subtitle and description
                            // stay as they are. The real title is kept in the extras under its own
                            // key.
                            if (descriptionExtras == null) {
                                descriptionExtras = new Bundle();
                            }
                            descriptionExtras.putCharSequence("androidx.media3.mediadescriptioncompat.title", metadataTitle);
                            description = mediaMetadata.description;
                        }
                        Uri uri = queueItem.requestMetadata.mediaUri;
                        // The queue id of each item is its 0-based index in the list.
                        long itemId = i;
                        queue.add(new mediacompat.QueueItem(new mediacompat.MediaDescriptionCompat(mediaId, title, subtitle, description, bitmap, mediaMetadata.artworkUri, descriptionExtras, uri), itemId));
                    }
                    // Publishes the whole rebuilt queue in a single call, in list order.
                    mediasession.MediaSessionLegacyStub.setQueue(((mediasession.MediaSessionLegacyStub) legacyCallback.legacyStub).sessionCompat, queue);
                }
                return;
            case 3:
                MediaSessionStub sessionStub = (MediaSessionStub) first;
                mediasession.ControllerInfo controller = (mediasession.ControllerInfo) second;
                mediasession.MediaSessionImpl session = (mediasession.MediaSessionImpl) third;
                mediasession.IMediaController iMediaController = (mediasession.IMediaController) fourth;
                mediasession.ConnectedControllersManager connectedControllers = sessionStub.connectedControllersManager;
                // isSucceed stays false on every early return and on a RemoteException, so in each
                // of those cases the finally block sends onDisconnected.
                boolean isSucceed = false;
                try {
                    // The controller leaves the pending set first, whatever the outcome.
                    sessionStub.pendingControllers.remove(controller);
                    // A released session ends the attempt here, and the finally block then
                    // disconnects the controller.
                    if (session.isReleased()) {
                        return;
                    }
                    Controller2Cb controllerCb = (Controller2Cb) controller.controllerCb;
                    Assertions.checkNotNull(controllerCb);
                    IBinder token = ((mediasession.MediaControllerProxy) controllerCb.iController).asBinder();
                    mediasession.ConnectionResult acceptedResult = session.onConnectOnHandler(controller);
                    // A repeated request is only logged and still goes on to addController.
                    if (connectedControllers.isConnected(controller)) {
                        media3.Log.o("MediaSessionStub", "Controller " + controller + " has sent connection request multiple times");
                    }
                    connectedControllers.addController(token, controller, acceptedResult.availableSessionCommands, acceptedResult.availablePlayerCommands);
                    SequencedFutureManager sequencedFutureManager = connectedControllers.getSequencedFutureManager(controller);
                    // If the controller has no sequence manager after being added, the request is
                    // dropped, and the finally block sends a disconnect.
                    if (sequencedFutureManager == null) {
                        media3.Log.o("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        return;
                    }
                    PlayerWrapper playerWrapper = session.playerWrapper;
                    PlayerInfo playerInfo = sessionStub.generateAndCacheUniqueTrackGroupIds(playerWrapper.createPlayerInfoForBundling());
                    MediaSession.Token platformToken = (MediaSession.Token) ((mediacompat.MediaSessionCompat) session.h.k.s).sessionToken.token;
                    // Null values in the accepted result fall back to the session-wide custom
                    // layout and button preferences.
                    ImmutableList customLayout = acceptedResult.customLayout == null ? session.customLayout : acceptedResult.customLayout;
                    ImmutableList mediaButtonPreferences = acceptedResult.mediaButtonPreferences == null ? session.mediaButtonPreferences : acceptedResult.mediaButtonPreferences;
                    ImmutableCollection extraCommands = session.commandButtonsForMediaItems;
                    SessionCommands availableSessionCommands = acceptedResult.availableSessionCommands;
                    Player.Commands availablePlayerCommands = acceptedResult.availablePlayerCommands;
                    Player.Commands playerCommands = playerWrapper.getAvailableCommands();
                    SessionExtrasHolder sessionExtras = session.j.a;
                    Bundle sessionExtrasBundle = sessionExtras.extras;
                    // The session extras are copied into a new Bundle before being placed in the
                    // connection state.
                    Bundle sessionExtrasCopy = new Bundle(sessionExtrasBundle);
                    Bundle tokenExtras = session.tokenExtras;
                    mediasession.ConnectionState connectionState = new mediasession.ConnectionState(sessionStub, customLayout, mediaButtonPreferences, extraCommands, availableSessionCommands, availablePlayerCommands, playerCommands, sessionExtrasCopy, tokenExtras, playerInfo, platformToken);
                    // Checked again before sending, so a session released while the state was
                    // being built sends no onConnected.
                    if (session.isReleased()) {
                        return;
                    }
                    try {
                        // The sequence number comes from this controller's own manager. The bundle
                        // is then built for the interface version the controller reported.
                        int seq = sequencedFutureManager.obtainNextSequenceNumber();
                        Bundle connectionBundle = connectionState.toBundleForRemoteProcess(controller.interfaceVersion);
                        ((mediasession.MediaControllerProxy) iMediaController).onConnected(seq, connectionBundle);
                        isSucceed = true;
                    } catch (RemoteException e) {
                    }
                    if (isSucceed && (!session.x || !mediasession.MediaSessionImpl.j(controller))) {
                        session.e.getClass();
                    }
                } finally {
                    // Tell the controller it was disconnected unless the connection went through
                    if (!isSucceed) {
                        try {
                            ((mediasession.MediaControllerProxy) iMediaController).onDisconnected();
                        } catch (RemoteException e) {
                        }
                    }
                }
                return;
            case 4:
                Consumer consumer = (Consumer) this.third;
                ListenableFuture future = (ListenableFuture) this.fourth;
                boolean released = ((mediasession.MediaSessionImpl) this.first).isReleased();
                SettableFuture completer = (SettableFuture) this.second;
                // The completer always gets a result: null when the session is released or the
                // consumer returns, and the thrown error otherwise. The consumer is never called
                // on a released session.
                if (released) {
                    completer.set(null);
                } else {
                    try {
                        consumer.accept(future);
                        completer.set(null);
                    } catch (Throwable th) {
                        completer.setException(th);
                    }
                }
                return;
            case 5:
                mediasession.MediaSessionImpl session2 = (mediasession.MediaSessionImpl) this.first;
                // Nothing runs on a released session. Otherwise the task gets the session's player
                // wrapper, the controller and the item list.
                if (session2.isReleased()) {
                    return;
                }
                PlayerWrapper playerWrapper = session2.playerWrapper;
                ((MediaItemsPlayerTask) this.second).run(playerWrapper, (mediasession.ControllerInfo) this.third, (List) this.fourth);
                return;
            default:
                String url = (String) this.second;
                String firstText = (String) this.third;
                String secondText = (String) this.fourth;
                OpenVPNActivity activity = (OpenVPNActivity) this.first;
                HttpURLConnection connection = null;
                try {
                    // This is a blocking network call that runs on whichever thread executes the
                    // runnable.
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // Only status 200 counts as success. The body is read into configContent, and
                    // the next step is posted to the UI thread with the two texts.
                    if (connection.getResponseCode() == 200) {
                        activity.configContent = OpenVPNActivity.readStreamToString(connection.getInputStream());
                        activity.runOnUiThread(new app.task.TaskRunnable(activity, firstText, secondText, 5));
                    } else {
                        // Any other status shows an error toast that includes the code. The second
                        // getResponseCode call returns the value already read.
                        Toasty.makeText(activity, Boolean.TRUE, "Failed to download file. Response code: " + connection.getResponseCode(), Toast.LENGTH_SHORT);
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    Toasty.makeText(activity, Boolean.TRUE, "Error fetching OVPN file", Toast.LENGTH_SHORT);
                }
                return;
        }
    }
}
