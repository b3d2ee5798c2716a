package app.player;

import app.stream2.ControllerCallback;
import app.stream2.ControllerRecord;
import app.stream2.PlayerTask;
import app.stream2.PlayerWrapper;
import app.stream2.ResultCode;
import app.stream2.SessionBinder;
import app.stream2.SessionCall;
import app.stream2.SessionCore;
import app.stream2.SessionTask;

import app.clicks.ActivityRunnable;
import app.clicks.StorageTask;

import app.functional.ValueConsumer;

import app.adapter.CategoryAdapter;
import app.util.AppConstants;
import app.base.ActivityBase;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.TrackOutput;
import app.codec.CodecInfo;
import app.codec.CodecLookup;
import app.codec.CodecScorer;
import app.common.Completed;
import com.google.firebase.components.ComponentFactory;
import app.components.ChannelFilter;
import app.components.LoginHelper;
import com.google.firebase.components.ComponentContainer;
import app.constants.ApiConstants;
import app.dialogs.DialogCallback;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import app.engine.PlayerEngine;
import app.helper.ConfigHelper;
import app.inapp.CollectionHelper;
import app.inapp.DisplayDependencies;
import app.inapp.ImpressionStore;
import app.inapp.MetricsClient;
import app.inapp.RateLimiter;
import app.inapp.Scheduling;
import app.model.LoginRequest;
import app.loaders.LoginLoader;
import app.media.ImageSource;
import app.messages.InAppNotice;
import app.messages.RateLimit;
import app.messages.TriggeredMessage;
import app.messaging.InAppController;
import app.network.ApiRequest;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import app.result.ResultCallback;
import androidx.activity.result.ActivityResult;
import app.sei.SampleConsumer;
import com.google.firebase.firestore.DocumentSnapshot;
import app.time.SystemTime;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Consumer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

import java.util.Objects;
import java.util.Random;

import lantevik.streambox.R;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.EPGOneActivity;
import lantevik.streambox.activity.EPGTwoActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SettingAutomationActivity;
import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.activity.UsersListActivity;

/**
 * One object serves many callback sites: target is what the callback acts on, and kind picks the
 * branch in the methods that switch on it. Every branch casts target to a fixed type, so pairing a
 * target with the wrong kind fails with ClassCastException when the callback fires, not at
 * construction.
 */
public final class ActionDispatcher implements SampleConsumer, DialogCallback, Consumer, SessionCall,
        PlayerTask, ResultCallback, OnCompleteListener, ComponentFactory, ValueConsumer, ChannelFilter,
        CodecScorer, SessionTask {

    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * kind is not consulted; target must be an ImageSource whose primary field holds a
     * TrackOutput array.
     */
    @Override public void consume(long time, ParsableByteArray buffer) { CeaUtil.consume(time, buffer, (TrackOutput[]) ((ImageSource) this.target).primary);}

    /**
     * Kind 2 hands a triggered in-app message to the display listener, and kind 6 applies playback
     * parameters. Any other kind attaches a video surface. In kind 2 the argument is the message;
     * in every other kind it is the player.
     */
    @Override public void accept(Object message) {
        switch (kind) {
            case 2:
                final TriggeredMessage message1 = (TriggeredMessage) message;
                final InAppController dv = (InAppController) target;
                FirebaseInAppMessagingDisplay listener = dv.display;
                // With no display listener registered, the message is dropped without any call.
                if (listener != null) {
                    InAppNotice eventTime = message1.message;
                    DisplayDependencies view = dv.dependencies;
                    MetricsClient track = view.metrics;
                    CollectionHelper messenger = view.collection;
                    String str = message1.trigger;
                    ImpressionStore eventListener = view.impressions;
                    SystemTime trackSelector = view.clock;
                    Scheduling manager = view.schedulers;
                    RateLimiter callback = view.rateLimiter;
                    RateLimit looper = view.rateLimit;
                    // The view dependencies, this message and its trigger are packed into the
                    // control object given to the listener alongside the message.
                    PlayerControl player = new PlayerControl(eventListener, trackSelector, manager, callback, looper, track, messenger, eventTime, str);
                    listener.displayMessage(eventTime, player);}
                return ;
            case 6:
                ((PlayerWrapper) message).setPlaybackParameters((PlaybackParameters) target);
                return;
            default:
                PlayerWrapper player = (PlayerWrapper) message;
                Surface videoSurface = (Surface) target;
                // Both thread checks run before any surface state is touched.
                player.verifyThread();
                PlayerEngine vd = player.engine;
                vd.checkThread();
                // Callbacks tied to the previous surface are cleared before the new output is
                // installed.
                vd.removeSurfaceCallbacks();
                vd.setVideoOutput(videoSurface);
                // A cleared (null) surface sets the size to 0 by 0; any real surface sets it to -1
                // by -1.
                int i2 = videoSurface == null ? 0 : -1;
                vd.updateSurfaceSize(i2, i2);}
        }

    /**
     * Adapts a Consumer target to the PlayerTask shape; the controller record is ignored.
     */
    @Override public void apply(PlayerWrapper player, ControllerRecord flags) { ((Consumer) target).accept(player); }

    /**
     * Kind 3 expects the in-app messaging registrar as target; every other kind expects the
     * display registrar.
     */
    @Override public Object create(ComponentContainer titleToast) {
        switch (kind) {
            case 3: return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target, titleToast);
            default: break;
        }
        return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) target, titleToast);
    }

    /**
     * Logout confirmation: resets the mode, clears the stored playlist, then restarts at the users
     * list as a fresh task.
     */
    @Override public void onConfirm() {
        PlaylistActivity act = (PlaylistActivity) target;
        act.prefs.setLoginType("none");
        Intent loginIntent = new Intent(
                act, UsersListActivity.class);
        // The playlist is cleared only in this named preferences file; mode 0 is
        // Context.MODE_PRIVATE.
        SharedPreferences preferences = act.getApplicationContext().getSharedPreferences("APPLICATION_ID_js_streambox5", 0);
        try {
            // Putting null under a key removes it, and apply() writes to disk asynchronously.
            preferences.edit().putString("json_playlist", null).apply();
        } catch (Exception ignored) {
            Random random = AppConstants.random;
        }
        // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so Back
        // cannot return to the logged-in screens.
        loginIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        loginIntent.putExtra("from", "");
        Toast.makeText(act, act.getString(R.string.logout_sucess), Toast.LENGTH_SHORT).show();
        act.startActivity(loginIntent);
        act.finish();
    }

    /**
     * Kinds 10 and 12 receive a permission result as a Boolean; any other kind receives the
     * activity result of the VPN config picker.
     */
    @Override public void onResult(Object resultObj) {
        Object obj = target;
        String permitted = "Permission granted";
        switch (kind) {
            case 10:
                // Boolean.TRUE.equals treats a null result as denied instead of throwing.
                boolean isGranted = Boolean.TRUE.equals((Boolean) resultObj);
                int i2 = DetailsMovieActivity.NO_FLAGS;
                ActivityBase act = (DetailsMovieActivity) obj;
                act.getClass();
                String msg = isGranted ? permitted : act.getResources().getString(R.string.permission_denied);
                Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
                return;
            case 12:
                boolean equals = Boolean.TRUE.equals((Boolean) resultObj);
                int i3 = DownloadActivity.DEFAULT_STATE;
                DownloadActivity dAct = (DownloadActivity) obj;
                if (equals) {
                    // The storage task starts only after permission is granted.
                    new StorageTask(dAct, 4).execute();
                    Toast.makeText(dAct, permitted, Toast.LENGTH_SHORT).show();
                } else {
                    String perm = dAct.getResources().getString(R.string.permission_denied);
                    Toast.makeText(dAct, perm, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                ActivityResult result = (ActivityResult) resultObj;
                int val = OpenVPNActivity.INITIAL_VALUE;
                OpenVPNActivity open = (OpenVPNActivity) obj;
                // -1 is Activity.RESULT_OK; on a cancelled pick or an empty intent the current
                // config is left as it was.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        String content;
                        Uri uri = data.getData();
                        try {
                            // configContent is assigned only after the read returns, so a failed
                            // read keeps the previous value and only resets the button.
                            content = open.readUriToString(uri);
                            open.configContent = content;
                            open.connectButton.setBackgroundResource(R.drawable.onboard_yellow_btn);
                            // A 0 ms delay still defers the runnable to a later main-looper pass,
                            // after this callback has returned.
                            new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(open, 0), 0);
                        } catch (Exception e) {
                            open.connectButton.setBackgroundResource(R.drawable.onboard_button_bg);
                            new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(open, 1), 0);
                        }
                    }
                }
        }
    }

    /**
     * Scores a decoder for the target format. It returns 1 only when the MIME type matches,
     * directly or through the alternative type, and the decoder supports both the format and
     * adaptation; otherwise it returns 0.
     */
    @Override public int score(Object info) {
        CodecInfo tc1 = (CodecInfo) info;
        // getClass() makes a null info fail right here with NullPointerException.
        tc1.getClass();
        Format tc2 = (Format) target;
        String str2 = tc2.sampleMimeType;
        String str3 = tc1.mimeType;
        if ((str3.equals(str2) || str3.equals(CodecLookup.alternativeMimeType(tc2)))
                && tc1.supportsFormat(tc2, false) && tc1.supportsAdaptation(tc2)) {
            return 1;
        }
        return 0;
    }

    @Override
    public Object handle(SessionCore ret, ControllerRecord n, int i2) {
        Completed u2 = Completed.INSTANCE;
        // A released session skips the task and sends no result at all; Completed is returned in
        // both cases.
        if (!ret.isReleased()) {
            PlayerWrapper player = ret.player;
            ((PlayerTask) target).apply(player, n);
            // Result code 0 is sent only after the task has run.
            SessionBinder.sendResult(n, i2, new ResultCode(0));
        }
        return Completed.INSTANCE;
    }

    @Override
    public void send(ControllerCallback r, int id) throws RemoteException {
        r.notifyTracks(id, (Tracks) target);
    }

    /**
     * Kind 22 sets the automation interval in hours; any other kind sets the UI radius value.
     */
    @Override public void onValueChanged(int level) {
        final int newRadius = level;
        Object obj = target;
        switch (kind) {
            case 22:
                int i2 = SettingAutomationActivity.DEFAULT_INT;
                SettingAutomationActivity sAct = (SettingAutomationActivity) obj;
                Toasty.makeText(sAct, "Changed hours (" + newRadius + ")", Toast.LENGTH_LONG);
                // The field is stored first because the label is built from it.
                sAct.intervalHours = newRadius;
                String labelHours = sAct.intervalHours + " Hours";
                sAct.intervalText.setText(labelHours);
                return;
            default:
                int i3 = SettingUIActivity.defaultIndex;
                SettingUIActivity sAct1 = (SettingUIActivity) obj;
                Toasty.makeText(sAct1, "Changed radius (" + newRadius + ")", Toast.LENGTH_LONG);
                sAct1.currentValue = newRadius;
                sAct1.valueText.setText(String.valueOf(newRadius));
        }
    }

    /**
     * Reads the "link" field of the fetched document into the API base and API URLs. proceed()
     * runs after every outcome that does not throw: a stored link, an empty link, or a failed
     * task.
     */
    @Override public void onComplete(Task task) {
        int i2 = LauncherActivity.INITIAL_STATE;
        Object obj = target;
        LauncherActivity lAct = (LauncherActivity) obj;
        if (task.isSuccessful()) {
            String newLink = null;
            DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
            if (snapshot != null) {
                // A missing field becomes null and is reported as an empty link, not as an
                // error. A present value that is not a String throws, which also skips proceed().
                newLink = snapshot.getString("link");
            }
            // A null, empty or whitespace-only link counts as invalid. For example, "  base  " is
            // trimmed to "base" and then stored as "base/".
            if (newLink != null && !newLink.trim().isEmpty()) {
                String formated = newLink.trim();
                // The trailing slash makes the "api" suffix a new path segment instead of
                // extending the last one.
                if (!formated.endsWith("/")) {
                    formated = formated.concat("/");
                }
                String base = formated;
                ApiConstants.baseUrl = base;
                String urlPart = "api";
                String finalUrl = base + urlPart;
                ApiConstants.apiUrl = finalUrl;
                String log = "URLs updated: " + ApiConstants.apiUrl;
                Log.d(lAct.tag, log);
            } else {
                lAct.showError("Invalid or empty link");
            }
        }
        else {
            Exception e = task.getException();
            // A failed task must carry an exception; a null one throws here, before proceed()
            // runs.
            Objects.requireNonNull(e);
            Exception exception = e;
            String erM = exception.getMessage();
            String message = "Firestore error: " + erM;
            lAct.showError(message);
        }
        lAct.proceed();
    }

    /**
     * Kinds 13 and 14 select an EPG category; any other kind opens the tapped saved user.
     */
    public void onItemClick(int i) {
        int num = i;
        Object obj = target;
        switch (kind) {
            case 13:
                EPGOneActivity one = (EPGOneActivity) obj;
                one.selectedPosition = num;  // Update selected position
                CategoryAdapter oneAdapter = one.adapter;
                oneAdapter.selectedPosition = num;
                oneAdapter.notifyDataSetChanged();  // Refresh adapter to show selection
                one.loadEpg();
                return;
            case 14:
                EPGTwoActivity two = (EPGTwoActivity) obj;
                two.selectedPosition = num;
                CategoryAdapter twoAdapter = two.adapter;
                twoAdapter.selectedPosition = num;
                twoAdapter.notifyDataSetChanged();
                // Unlike the first EPG screen, this one passes the position to loadEpg directly.
                two.loadEpg(num);
                return;
            default:
                UsersListActivity act = (UsersListActivity) obj;
                String key = "xui";
                // The bounds check guards every list lookup below; an out-of-range tap only shows
                // a toast.
                if (num >= 0 && num < act.users.size()) {
                    // "xui" and "stream" entries log in with user and password, and "playlist"
                    // entries load a URL. Entries of any other type are ignored.
                    if (act.users.get(i).type.equals(key) || act.users.get(i).type.equals("stream")) {
                        LoginRequest obj1 = act.users.get(i);
                        // Connectivity is checked before any loader is created, so an offline tap
                        // only shows a toast; 0 is Toast.LENGTH_SHORT.
                        if (!NetworkUtils.isConnected(act)) {
                            String noW = act.getString(R.string.internet_not_connected);
                            Toasty.makeText(act, noW, 0);
                            return;
                        }
                        // label goes to the helper and url goes to the loader; the two fields are
                        // not interchangeable here.
                        String url = obj1.label;
                        LoginHelper apiIn = new LoginHelper(act, url);
                        ConfigHelper inLo = new ConfigHelper(act, apiIn, obj1);
                        ApiRequest apiRe = AppConstants.buildCredentials(obj1.user, obj1.password);
                        String urlConfig = obj1.url;
                        new LoginLoader(inLo, urlConfig, apiRe).execute();
                    } else if (act.users.get(i).type.equals("playlist")) {
                        String uurl = act.users.get(i).label;
                        String url2 = act.users.get(i).url;
                        if (!NetworkUtils.isConnected(act)) {
                            String noW = act.getString(R.string.internet_not_connected);
                            Toasty.makeText(act, noW, 0);
                            return;
                        }
                        LoginHelper session = new LoginHelper(act, uurl);
                        new LoginLoader(act, false, url2, new ImageSource(8, act, session, uurl, false)).execute();
                    }
                } else {
                    if (num < 0) {
                        int uId = UsersListActivity.defaultValue;
                    }
                    Toasty.makeText(act, "Position out of bounds: " + num, 0);
                }
        }
    }
}
