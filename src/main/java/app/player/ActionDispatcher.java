/*
 * Routes many unrelated callbacks through one class: the constructor fixes a target object and a
 * kind, and each interface method casts target to the type it needs and acts on it. Methods that
 * serve several callers (accept, create, onResult, onValueChanged, onItemClick) switch on kind to
 * pick a branch. Other methods ignore kind. These include the CEA sample consumer, the player task
 * adapter, the codec scorer, the session task and track sender, and the Firestore completion
 * listener. The kind passed in must match the type of target that branch casts to, or the cast
 * throws ClassCastException when the callback fires.
 */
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

import android.app.Activity;
import android.content.Context;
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

public final class ActionDispatcher implements SampleConsumer, DialogCallback, Consumer, SessionCall,
        PlayerTask, ResultCallback, OnCompleteListener, ComponentFactory, ValueConsumer, ChannelFilter,
        CodecScorer, SessionTask {

    /**
     * The object every callback casts and acts on. Its required type depends on which interface
     * method is invoked and, for the switching methods, on kind.
     */
    public final Object target;
    /**
     * Selects the branch in the switching methods. Any value not matched by a case falls through
     * to that method's default branch.
     */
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
     * Kind 2 shows a triggered in-app message, kind 6 applies the PlaybackParameters held in
     * target to the player, and every other kind installs target as the player's video Surface.
     * For kind 2, if the controller has no display attached, the message is dropped.
     */
    @Override public void accept(Object message) {
        switch (kind) {
            case 2:
                final TriggeredMessage triggered = (TriggeredMessage) message;
                final InAppController controller = (InAppController) target;
                FirebaseInAppMessagingDisplay display = controller.display;
                if (display != null) {
                    InAppNotice notice = triggered.message;
                    DisplayDependencies dependencies = controller.dependencies;
                    MetricsClient metrics = dependencies.metrics;
                    CollectionHelper collection = dependencies.collection;
                    String trigger = triggered.trigger;
                    ImpressionStore impressions = dependencies.impressions;
                    SystemTime clock = dependencies.clock;
                    Scheduling schedulers = dependencies.schedulers;
                    RateLimiter rateLimiter = dependencies.rateLimiter;
                    RateLimit rateLimit = dependencies.rateLimit;
                    // The display receives a PlayerControl built from the controller's shared
                    // dependencies plus this message and its trigger string, and uses it as the
                    // callback object for that one message.
                    PlayerControl control = new PlayerControl(impressions, clock, schedulers, rateLimiter, rateLimit, metrics, collection, notice, trigger);
                    display.displayMessage(notice, control);}
                return ;
            case 6:
                ((PlayerWrapper) message).setPlaybackParameters((PlaybackParameters) target);
                return;
            default:
                PlayerWrapper player = (PlayerWrapper) message;
                Surface videoSurface = (Surface) target;
                player.verifyThread();
                PlayerEngine engine = player.engine;
                engine.checkThread();
                // Existing surface callbacks are removed before the new output is set, so the
                // engine ends up holding only the Surface given here.
                engine.removeSurfaceCallbacks();
                engine.setVideoOutput(videoSurface);
                // A null surface is reported as size 0 by 0. A non-null one is reported as -1 for
                // both dimensions; for example, passing any Surface calls updateSurfaceSize(-1,
                // -1).
                int surfaceSize = videoSurface == null ? 0 : -1;
                engine.updateSurfaceSize(surfaceSize, surfaceSize);}
        }

    /**
     * Adapts a Consumer target to the PlayerTask shape; the controller record is ignored.
     */
    @Override public void apply(PlayerWrapper player, ControllerRecord flags) { ((Consumer) target).accept(player); }

    /**
     * Kind 3 builds the in-app messaging component from its registrar. Every other kind treats
     * target as the display registrar.
     */
    @Override public Object create(ComponentContainer container) {
        switch (kind) {
            case 3: return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target, container);
            default: break;
        }
        return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) target, container);
    }

    /**
     * Logs out from the playlist screen. It sets the login type to "none", removes the stored
     * playlist JSON, shows a toast, opens the users list, and finishes this activity.
     */
    @Override public void onConfirm() {
        PlaylistActivity act = (PlaylistActivity) target;
        act.prefs.setLoginType("none");
        Intent loginIntent = new Intent(
                act, UsersListActivity.class);
        // The playlist is cleared only in this named preferences file.
        SharedPreferences preferences = act.getApplicationContext().getSharedPreferences("APPLICATION_ID_js_streambox5", Context.MODE_PRIVATE);
        try {
            // Any exception from the preference write is swallowed, so logout continues even if
            // the playlist entry could not be cleared.
            preferences.edit().putString("json_playlist", null).apply();
        } catch (Exception ignored) {
        }
        // NEW_TASK combined with CLEAR_TASK discards the existing back stack, so pressing back
        // from the users list cannot return to the logged-out playlist.
        loginIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        loginIntent.putExtra("from", "");
        Toast.makeText(act, act.getString(R.string.logout_sucess), Toast.LENGTH_SHORT).show();
        act.startActivity(loginIntent);
        act.finish();
    }

    /**
     * Kinds 10 and 12 receive a permission result. Boolean.TRUE.equals treats null or any
     * non-Boolean value as denied. The default branch receives an ActivityResult from a file pick
     * and loads it as the VPN configuration.
     */
    @Override public void onResult(Object resultObj) {
        String permitted = "Permission granted";
        switch (kind) {
            case 10:
                boolean isGranted = Boolean.TRUE.equals(resultObj);
                ActivityBase act = (DetailsMovieActivity) target;
                // The result of getClass() is unused; the call only throws NullPointerException
                // when target is null.
                act.getClass();
                String msg = isGranted ? permitted : act.getResources().getString(R.string.permission_denied);
                Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
                return;
            case 12:
                boolean granted = Boolean.TRUE.equals(resultObj);
                DownloadActivity downloadActivity = (DownloadActivity) target;
                if (granted) {
                    // The storage task (kind 4) starts only when permission was granted, and
                    // before the confirmation toast appears.
                    new StorageTask(downloadActivity, 4).execute();
                    Toast.makeText(downloadActivity, permitted, Toast.LENGTH_SHORT).show();
                } else {
                    String denied = downloadActivity.getResources().getString(R.string.permission_denied);
                    Toast.makeText(downloadActivity, denied, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                ActivityResult result = (ActivityResult) resultObj;
                OpenVPNActivity vpnActivity = (OpenVPNActivity) target;
                // On a cancelled pick or an empty intent the current
                // config is left as it was.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String content;
                        Uri uri = data.getData();
                        try {
                            // On a successful read, the text becomes the config, the button turns
                            // yellow and runnable kind 0 is queued. Any exception while reading
                            // resets the button and queues runnable kind 1 instead. A delay of 0
                            // still posts to the main looper, so the runnable runs after this
                            // callback returns.
                            content = vpnActivity.readUriToString(uri);
                            vpnActivity.configContent = content;
                            vpnActivity.connectButton.setBackgroundResource(R.drawable.onboard_yellow_btn);
                            new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(vpnActivity, 0), 0);
                        } catch (Exception e) {
                            vpnActivity.connectButton.setBackgroundResource(R.drawable.onboard_button_bg);
                            new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(vpnActivity, 1), 0);
                        }
                    }
                }
        }
    }

    /**
     * Returns 1 or 0. A codec scores 1 only when its MIME type equals the format's sample MIME
     * type or the alternative from CodecLookup, and it also supports both the format and
     * adaptation. For example, a codec with a matching MIME type but no adaptation support scores
     * 0.
     */
    @Override public int score(Object info) {
        CodecInfo codec = (CodecInfo) info;
        // The result of getClass() is unused; the call throws NullPointerException for a null
        // codec before any field is read.
        codec.getClass();
        Format format = (Format) target;
        String formatMimeType = format.sampleMimeType;
        String codecMimeType = codec.mimeType;
        if ((codecMimeType.equals(formatMimeType) || codecMimeType.equals(CodecLookup.alternativeMimeType(format)))
                && codec.supportsFormat(format, false) && codec.supportsAdaptation(format)) {
            return 1;
        }
        return 0;
    }

    @Override
    public Object handle(SessionCore session, ControllerRecord controller, int seq) {
        // On a released session the task does not run and no result is sent, yet
        // Completed.INSTANCE is still returned.
        if (!session.isReleased()) {
            PlayerWrapper player = session.player;
            ((PlayerTask) target).apply(player, controller);
            // Result code 0 is sent only after apply returns normally. An exception from the task
            // propagates and no result is sent.
            SessionBinder.sendResult(controller, seq, new ResultCode(0));
        }
        return Completed.INSTANCE;
    }

    @Override
    public void send(ControllerCallback callback, int seq) throws RemoteException {
        // Forwards the Tracks held in target together with the sequence number; a RemoteException
        // from the callback propagates to the caller.
        callback.notifyTracks(seq, (Tracks) target);
    }

    @Override public void onValueChanged(int value) {
        // Kind 22 stores the new value as the automation interval and shows it as "<value> Hours";
        // for example, 6 gives "6 Hours". Every other kind stores the value as the UI radius and
        // shows the bare number.
        switch (kind) {
            case 22:
                SettingAutomationActivity automationActivity = (SettingAutomationActivity) target;
                Toasty.makeText(automationActivity, "Changed hours (" + value + ")", Toast.LENGTH_LONG);
                automationActivity.intervalHours = value;
                String labelHours = automationActivity.intervalHours + " Hours";
                automationActivity.intervalText.setText(labelHours);
                return;
            default:
                SettingUIActivity uiActivity = (SettingUIActivity) target;
                Toasty.makeText(uiActivity, "Changed radius (" + value + ")", Toast.LENGTH_LONG);
                uiActivity.currentValue = value;
                uiActivity.valueText.setText(String.valueOf(value));
        }
    }

    /**
     * Reads the "link" field from a Firestore document. Leading and trailing spaces are trimmed
     * and a trailing slash is added if missing, so a link "base" gives baseUrl "base/" and apiUrl
     * "base/api". A blank or missing link, or a failed task, only shows an error, and the static
     * URLs keep their previous values.
     */
    @Override public void onComplete(Task task) {
        LauncherActivity launcher = (LauncherActivity) target;
        if (task.isSuccessful()) {
            String newLink = null;
            DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
            if (snapshot != null) {
                // A missing field becomes null and is reported as an empty link, not as an
                // error. A present value that is not a String throws, which also skips proceed().
                newLink = snapshot.getString("link");
            }
            // A successful task with a null snapshot also falls through to the "Invalid or empty
            // link" error.
            if (newLink != null && !newLink.trim().isEmpty()) {
                String formatted = newLink.trim();
                if (!formatted.endsWith("/")) {
                    formatted = formatted.concat("/");
                }
                ApiConstants.baseUrl = formatted;
                ApiConstants.apiUrl = formatted + "api";
                Log.d(launcher.tag, "URLs updated: " + ApiConstants.apiUrl);
            } else {
                launcher.showError("Invalid or empty link");
            }
        }
        else {
            Exception e = task.getException();
            // If a failed task carries no exception, requireNonNull throws NullPointerException
            // and proceed() is never reached.
            Objects.requireNonNull(e);
            launcher.showError("Firestore error: " + e.getMessage());
        }
        // Reached after an update, after an empty link and after a Firestore error alike, so
        // startup continues whether or not the URLs changed.
        launcher.proceed();
    }

    /**
     * Kinds 13 and 14 select an EPG category and then reload the guide. The default branch logs in
     * with the tapped saved user.
     */
    public void onItemClick(int position) {
        switch (kind) {
            case 13:
                EPGOneActivity one = (EPGOneActivity) target;
                one.selectedPosition = position;  // Update selected position
                CategoryAdapter oneAdapter = one.adapter;
                oneAdapter.selectedPosition = position;
                // notifyDataSetChanged rebinds every row, so both the old and the new selection
                // redraw.
                oneAdapter.notifyDataSetChanged();  // Refresh adapter to show selection
                one.loadEpg();
                return;
            case 14:
                EPGTwoActivity two = (EPGTwoActivity) target;
                two.selectedPosition = position;
                CategoryAdapter twoAdapter = two.adapter;
                twoAdapter.selectedPosition = position;
                twoAdapter.notifyDataSetChanged();
                // The second EPG screen receives the position directly; the first one is called
                // without an argument after its selectedPosition has been set.
                two.loadEpg(position);
                return;
            default:
                UsersListActivity act = (UsersListActivity) target;
                String key = "xui";
                // Out-of-range positions, including negative ones, only show a toast naming the
                // position.
                if (position >= 0 && position < act.users.size()) {
                    // Types "xui" and "stream" share the credential login path, and "playlist"
                    // uses the URL loader. A user of any other type is ignored without feedback.
                    if (act.users.get(position).type.equals(key) || act.users.get(position).type.equals("stream")) {
                        LoginRequest user = act.users.get(position);
                        // Connectivity is checked before any loader is created, so an offline tap
                        // only shows a toast.
                        if (!NetworkUtils.isConnected(act)) {
                            String notConnected = act.getString(R.string.internet_not_connected);
                            Toasty.makeText(act, notConnected, Toast.LENGTH_SHORT);
                            return;
                        }
                        String label = user.label;
                        LoginHelper loginHelper = new LoginHelper(act, label);
                        ConfigHelper config = new ConfigHelper(act, loginHelper, user);
                        // The user name and password become one request object; the loader sends
                        // it to the user's URL, and ConfigHelper receives the outcome together
                        // with the login helper.
                        ApiRequest credentials = AppConstants.buildCredentials(user.user, user.password);
                        String urlConfig = user.url;
                        new LoginLoader(config, urlConfig, credentials).execute();
                    } else if (act.users.get(position).type.equals("playlist")) {
                        String label = act.users.get(position).label;
                        String url = act.users.get(position).url;
                        if (!NetworkUtils.isConnected(act)) {
                            String notConnected = act.getString(R.string.internet_not_connected);
                            Toasty.makeText(act, notConnected, Toast.LENGTH_SHORT);
                            return;
                        }
                        LoginHelper session = new LoginHelper(act, label);
                        // For the playlist loader, the ImageSource of kind 8 carries the activity,
                        // the login helper and the label.
                        new LoginLoader(act, false, url, new ImageSource(8, act, session, label, false)).execute();
                    }
                } else {
                    Toasty.makeText(act, "Position out of bounds: " + position, Toast.LENGTH_SHORT);
                }
        }
    }
}
