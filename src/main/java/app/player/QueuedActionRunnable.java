package app.player;

import G1.B0_2;
import G1.G0_2;
import G1.p0_2;
import G1.r0_2;
import G1.t0_2;
import G1.v0_2;
import G1.x0_2;
import G1.z0_2;

import R3.e0_2;
import R3.L_2;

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

import androidx.nemosofts.material.Toasty;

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

/**
 * Holds one of several deferred actions in four untyped slots. The kind value picks the branch and
 * fixes what each slot must hold, so a slot of the wrong type only fails with a ClassCastException
 * when run() executes.
 */
public final class QueuedActionRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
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
        // Kinds 0 to 5 have their own branches. Any other value takes the default branch, which
        // reads the slots as an activity, a URL and two strings.
        switch (this.kind) {
            case 0:
                AudioTrack audioTrack = (AudioTrack) this.first;
                app.bridge.MultiPurposeListener listener = (app.bridge.MultiPurposeListener) this.second;
                Handler handler = (Handler) this.third;
                q_2 sinkListener = (q_2) this.fourth;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // A null listener skips the post. So does a handler whose looper thread has
                    // died, because a message posted there would never run.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new m_2(2, listener, sinkListener));
                    }
                    // Each run of this branch decrements the shared count once, under the M_2.j0
                    // lock. When the count reaches zero, the executor is shut down and cleared, so
                    // the next user of M_2.k0 finds null.
                    synchronized (M_2.j0) {
                        M_2.l0--;
                        if (M_2.l0 == 0) {
                            M_2.k0.shutdown();
                            M_2.k0 = null;
                        }
                    }
                }
            case 1:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                G1.f_2 callback = (G1.f_2) this.third;
                Z4.s_2 futureQueue = (Z4.s_2) first;
                AtomicBoolean anyCallMaybeCalled = (AtomicBoolean) this.fourth;
                // The flag is tested and acted on under futureQueue.s, so no other holder of that
                // lock can act between the check and the action. If the flag is already set, the
                // callback is not handed to e() and the fourth flag is set instead.
                synchronized (futureQueue.s) {
                    if (!atomicBoolean.get()) {
                        futureQueue.e(callback);
                    } else {
                        anyCallMaybeCalled.set(true);
                    }
                }
                return;
            case 2:
                G1.P_2 legacyCallback = (G1.P_2) this.first;
                AtomicInteger completedCount = (AtomicInteger) this.second;
                ArrayList queueItems = (ArrayList) this.third;
                ArrayList futures = (ArrayList) this.fourth;
                // Every completion increments the shared counter. Only the call that brings it to
                // queueItems.size() builds the list, so the list is built once, after the last
                // item. With three items, only the third run builds. With no items the counter
                // starts at 1 and never equals 0, so nothing is published.
                if (completedCount.incrementAndGet() == queueItems.size()) {
                    ArrayList queue = new ArrayList();
                    // The futures list and queueItems are read with the same index, so they must
                    // have the same length or get(i) throws.
                    for (int i = 0; i < futures.size(); i++) {
                        V3.x_2 future = (V3.x_2) futures.get(i);
                        Bitmap bitmap = null;

                        // A null future leaves the bitmap null, and so does a cancelled or failed
                        // one. A failure is only logged, and the item is still added.
                        if (future != null) {
                            try {
                                bitmap = (Bitmap) a.a_2.k(future);
                            } catch (CancellationException | ExecutionException e) {
                                synchronized (s0.a_2.b) {
                                    Log.d("MediaSessionLegacyStub", s0.a_2.a("Failed to get bitmap", e));
                                }
                            }
                        }
                        p0.E_2 queueItem = (p0.E_2) queueItems.get(i);
                        // An empty media id is passed on as null.
                        String mediaId = queueItem.a.equals("") ? null : queueItem.a;
                        Bitmap decodedBitmap = bitmap;
                        p0.H_2 mediaMetadata = queueItem.d;
                        Bundle bundle = mediaMetadata.I;
                        // The extras are copied so that the keys added below never change the
                        // metadata's own bundle.
                        Bundle bundle2 = bundle == null ? null : new Bundle(bundle);
                        Integer folderType = mediaMetadata.p;
                        // A folder type of -1 counts as unset, the same as null.
                        boolean hasFolderType = (folderType != null && folderType.intValue() != -1);
                        Integer mediaType = mediaMetadata.H;
                        boolean hasMediaType = mediaType != null;
                        // The bundle is created only when a key will go into it, so an item with
                        // nothing to add keeps null extras.
                        if (hasFolderType || hasMediaType) {
                            if (bundle2 == null) {
                                bundle2 = new Bundle();
                            }
                            if (hasFolderType) {
                                bundle2.putLong("android.media.extra.BT_FOLDER_TYPE", G1.l_2.a(folderType));
                            }
                            if (hasMediaType) {
                                bundle2.putLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT", mediaType.intValue());
                            }
                        }
                        AbstractCollection immutableList = mediaMetadata.J;
                        if (!immutableList.isEmpty()) {
                            if (bundle2 == null) {
                                bundle2 = new Bundle();
                            }
                            bundle2.putStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST", new ArrayList<>(immutableList));
                        }
                        Bundle bundle3 = bundle2;
                        CharSequence metadataTitle = mediaMetadata.a;
                        CharSequence subtitle = mediaMetadata.f;
                        CharSequence title = mediaMetadata.e;
                        CharSequence description;
                        if (title == null) {
                            // Fill title, subtitle and description with the first non-empty metadata texts
                            CharSequence[] texts = new CharSequence[3];
                            int count = 0;
                            int keyIndex = 0;
                            // The loop stops after three non-empty texts or at the end of the key
                            // list. Keys with no case here give null and are skipped, and any of
                            // the three slots left unfilled stays null.
                            while (count < 3 && keyIndex < H1.p_2.v.length) {
                                String key = H1.p_2.v[keyIndex];
                                keyIndex++;
                                CharSequence text;
                                switch (key) {
                                    case "android.media.metadata.ARTIST":
                                        text = mediaMetadata.b;
                                        break;
                                    case "android.media.metadata.WRITER":
                                        text = mediaMetadata.z;
                                        break;
                                    case "android.media.metadata.DISPLAY_SUBTITLE":
                                        text = subtitle;
                                        break;
                                    case "android.media.metadata.COMPOSER":
                                        text = mediaMetadata.A;
                                        break;
                                    case "android.media.metadata.ALBUM":
                                        text = mediaMetadata.c;
                                        break;
                                    case "android.media.metadata.TITLE":
                                        text = metadataTitle;
                                        break;
                                    case "android.media.metadata.ALBUM_ARTIST":
                                        text = mediaMetadata.d;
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
                            title = texts[0];
                            subtitle = texts[1];
                            description = texts[2];
                        } else {
                            // When e is set, it is shown as the title, f as the subtitle and g as
                            // the description. The real title is kept in the extras under its own
                            // key.
                            if (bundle3 == null) {
                                bundle3 = new Bundle();
                            }
                            bundle3.putCharSequence("androidx.media3.mediadescriptioncompat.title", metadataTitle);
                            description = mediaMetadata.g;
                        }
                        Uri uri = queueItem.f.a;
                        // The queue id of each item is its position in the list.
                        long itemId = i;
                        if (itemId == -1) {
                            itemId = -1;
                        }
                        queue.add(new H1.x_2(new H1.n_2(mediaId, title, subtitle, description, decodedBitmap, mediaMetadata.m, bundle3, uri), itemId));
                    }
                    // The whole list is published in one call, in queue order.
                    G1.S_2.F(((G1.S_2) legacyCallback.w).k, queue);
                }
                return;
            case 3:
                t0_2 sessionStub = (t0_2) first;
                G1.s_2 controller = (G1.s_2) second;
                G1.C_2 session = (G1.C_2) third;
                G1.j iMediaController = (G1.j) fourth;
                Z4.s_2 connectedControllers = sessionStub.u;
                boolean isSucceed = false;
                try {
                    // The controller leaves the pending set first, whatever happens after this.
                    sessionStub.v.remove(controller);
                    // If the session is already released, this returns here. isSucceed is still
                    // false, so the finally block sends the disconnect.
                    if (session.i()) {
                        return;
                    }
                    p0_2 remoteControllerLegacyCompat = (p0_2) controller.d;
                    s0.b_2.h(remoteControllerLegacyCompat);
                    IBinder token = ((G1.i_2) remoteControllerLegacyCompat.s).asBinder();
                    G1.q_2 acceptedResult = session.l(controller);
                    // A repeated connection request is only logged. The add() below still runs for
                    // it.
                    if (connectedControllers.n(controller)) {
                        s0.a_2.o("MediaSessionStub", "Controller " + controller + " has sent connection request multiple times");
                    }
                    connectedControllers.a(token, controller, acceptedResult.a, acceptedResult.b);
                    z0_2 controllerInfo = connectedControllers.k(controller);
                    // Returning here also leads to the disconnect in the finally block.
                    if (controllerInfo == null) {
                        s0.a_2.o("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        return;
                    }
                    x0_2 sessionImplLegacy = session.t;
                    v0_2 connectionResult = sessionStub.m0(sessionImplLegacy.X());
                    MediaSession.Token token2 = (MediaSession.Token) ((H1.u_2) session.h.k.s).c.t;
                    // A layout or button preference supplied for this controller takes precedence
                    // over the session's defaults. Null falls back to them.
                    L_2 customLayout = acceptedResult.c == null ? session.y : acceptedResult.c;
                    L_2 mediaButtonPreferences = acceptedResult.d == null ? session.z : acceptedResult.d;
                    e0_2 extraCommands = session.r;
                    B0_2 availableSessionCommands = acceptedResult.a;
                    p0.Q_2 availablePlayerCommands = acceptedResult.b;
                    p0.Q_2 playerCommands = sessionImplLegacy.b0();
                    G0_2 sessionExtras = session.j.a;
                    Bundle bundle4 = sessionExtras.d;
                    Bundle bundle5 = new Bundle(bundle4);
                    Bundle tokenExtras = session.A;
                    G1.h_2 result = new G1.h_2(sessionStub, customLayout, mediaButtonPreferences, extraCommands, availableSessionCommands, availablePlayerCommands, playerCommands, bundle5, tokenExtras, connectionResult, token2);
                    // This checks again for release, because the session can be released while the
                    // result is being built. The controller is then never told it is connected.
                    if (session.i()) {
                        return;
                    }
                    // A RemoteException leaves isSucceed false, so the finally block sends the
                    // disconnect.
                    try {
                        int seq = controllerInfo.c();
                        Bundle bundle6 = result.a(controller.c);
                        ((G1.i_2) iMediaController).k0(seq, bundle6);
                        isSucceed = true;
                    } catch (RemoteException e2) {
                    }
                    if (isSucceed && (!session.x || !G1.C_2.j(controller))) {
                        session.e.getClass();
                    }
                } finally {
                    // Tell the controller it was disconnected unless the connection went through
                    if (!isSucceed) {
                        try {
                            ((G1.i_2) iMediaController).l0();
                        } catch (RemoteException e4) {
                        }
                    }
                }
                return;
            case 4:
                s0.f_2 consumer = (s0.f_2) this.third;
                V3.x_2 future2 = (V3.x_2) this.fourth;
                boolean released = ((G1.C_2) this.first).i();
                V3.D_2 completer = (V3.D_2) this.second;
                // A released session completes the future with null without calling the consumer.
                // Anything the consumer throws fails the future and does not escape run().
                if (released) {
                    completer.l(null);
                } else {
                    try {
                        consumer.accept(future2);
                        completer.l(null);
                    } catch (Throwable th) {
                        completer.m(th);
                    }
                }
                return;
            case 5:
                G1.C_2 session2 = (G1.C_2) this.first;
                // Nothing is delivered once the session is released.
                if (session2.i()) {
                    return;
                }
                x0_2 sessionImplLegacy2 = session2.t;
                ((r0_2) this.second).a(sessionImplLegacy2, (G1.s_2) this.third, (List) this.fourth);
                return;
            default:
                String url = (String) this.second;
                String firstText = (String) this.third;
                String secondText = (String) this.fourth;
                OpenVPNActivity activity = (OpenVPNActivity) this.first;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // Only a 200 response stores the config and posts the UI update to the UI
                    // thread. Any other code, and any exception, ends in a toast instead.
                    if (connection.getResponseCode() == 200) {
                        activity.configContent = OpenVPNActivity.readStreamToString(connection.getInputStream());
                        activity.runOnUiThread(new app.task.TaskRunnable(activity, firstText, secondText, 5));
                    } else {
                        Toasty.makeText(activity, Boolean.TRUE, "Failed to download file. Response code: " + connection.getResponseCode(), 0);
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    Toasty.makeText(activity, Boolean.TRUE, "Error fetching OVPN file", 0);
                }
                return;
        }
    }
}
