/*
 * Serves as one callback object for many unrelated interfaces: each instance holds a target and an
 * integer kind, every callback casts target to the type it needs, and callbacks shared by several
 * screens switch on kind to choose the screen. For list loaders, onStart shows progress for the
 * chosen screen, and the result callbacks hide it and fill lists, empty states or messages,
 * skipping all of that once the activity is finishing. Other methods adapt media playback: image
 * format support, codec adapter choice by API level, a fixed single-segment index and the merging
 * of child period track groups. The one-argument constructor creates its own target, a HashSet
 * unless kind is 11 or 29, and getUnmodifiableSet exposes that set to LibraryVersionSet.
 */
package library.version;

import app.adapter.CategoryAdapter;
import app.adapter.MovieCardAdapter;
import app.adapter.PositionListener;
import app.adapter.PosterAdapter3;

import app.ads.AdEventListener;

import app.audio.AudioAttributesWrapper;

import app.base.ActivityBase;

import app.callbacks.DisplayCallbacks;

import app.caps.Capabilities;

import app.clicks.ItemClickCallback;
import app.codec.CodecAdapterConfiguration;
import app.clicks.ScreenModeTask;
import app.clicks.SearchEditorAction;
import app.clicks.SearchResultHandler;
import app.clicks.SearchTextWatcher;
import app.clicks.SectionCallback;
import app.clicks.SeriesActivityHandler;
import app.clicks.SpeedUpdateRunnable;

import app.codec.CodecAdapter;
import app.codec.CodecAdapterFactory;
import app.codec.CodecSupplier;

import androidx.core.content.ContextCompat;

import app.util.AppConstants;

import app.display.LifecycleListener;
import app.display.Logger2;

import app.image.ImageSource;

import app.item.CategoryItem;
import app.model.LoginRequest;
import app.item.ProgramEntry;
import app.item.UserItem;

import app.listeners.ClickListener;
import app.listeners.ItemsHandler;
import app.listeners.MovieLoadCallback;
import app.listeners.ScrollListener;
import app.listeners.TimerListener;
import app.listeners.ValueListener;

import androidx.media3.exoplayer.source.SequenceableLoader;
import app.loader.PlaybackListener;
import androidx.media3.exoplayer.source.TrackGroupArray;

import task.LoginTask;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;

import app.message.MessageController;
import app.message.MessageDisplay;

import app.period.MediaPeriod;
import app.period.PeriodController;

import app.prerequisite.AsyncAdapterFactory;
import app.prerequisite.LoginCallback;

import app.result.ResultListener;

import app.segment.RangedUri;

import app.source.DataSource;
import app.source.SourceHolder;

import app.speed.SpeedSample;

import app.stream.SegmentIndex;
import app.stream.StreamHolder;
import app.stream.StreamTask;

import app.tasks.SyncAdapterFactory;

import app.timer.TimerCallback;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.nemosofts.utils.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.EPGOneActivity;
import lantevik.streambox.activity.EPGTwoActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.NetworkSpeedActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingMultiScreenActivity;
import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.TrialAccountActivity;

public class TaskDispatcher implements SegmentIndex, PlaybackListener, ResultListener, LifecycleListener, TimerCallback, TimerListener, ClickListener, ScrollListener, MovieLoadCallback, AdEventListener, ItemsHandler, ValueListener, CodecAdapterFactory {
    public static volatile TaskDispatcher instance;
    /**
     * Chooses the screen or role in callbacks that serve several; it is fixed at construction and
     * matched against literal values in each switch, with unmatched values taking the default
     * branch.
     */
    public final int kind;
    /**
     * Each callback casts this to its own expected type, so a target that does not match the kind
     * in use throws ClassCastException at the first such callback.
     */
    public final Object target;

    /**
     * Used when the caller supplies the target, such as an activity or controller, that the
     * callbacks will act on.
     */
    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void doNothing() {
    }

    /**
     * Returns C.FORMAT_UNSUPPORTED_TYPE for a null or non-image MIME type. Returns
     * C.FORMAT_HANDLED for an image type decodable at the current API level, and
     * C.FORMAT_UNSUPPORTED_SUBTYPE for any other image type, including unknown image subtypes.
     */
    public int getFormatSupport(Format format) {
        // Only sampleMimeType is read; other Format fields do not affect the answer.
        String mimeType = format.sampleMimeType;
        if (mimeType != null && MimeTypes.isImage(mimeType)) {
            int sdkInt = Util.SDK_INT;
            // Stays -1 for an image MIME type outside the seven listed, which passes through both
            // switches to FORMAT_UNSUPPORTED_SUBTYPE.
            int formatIndex = -1;
            switch (mimeType) {
                case "image/avif":
                    formatIndex = 0;
                    break;
                case "image/heic":
                    formatIndex = 1;
                    break;
                case "image/heif":
                    formatIndex = 2;
                    break;
                case "image/jpeg":
                    formatIndex = 3;
                    break;
                case "image/webp":
                    formatIndex = 4;
                    break;
                case "image/bmp":
                    formatIndex = 5;
                    break;
                case "image/png":
                    formatIndex = 6;
                    break;
                default:
                    break;
            }
            // Image formats are fully supported from the API level that can decode them
            switch (formatIndex) {
                case 0:
                    // Example: image/avif on API 33 breaks out here and ends as
                    // FORMAT_UNSUPPORTED_SUBTYPE; on API 34 it is FORMAT_HANDLED.
                    if (sdkInt >= 34) {
                        return Capabilities.create(C.FORMAT_HANDLED, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                    if (sdkInt >= 26) {
                        return Capabilities.create(C.FORMAT_HANDLED, 0, 0, 0);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    // JPEG, WebP, BMP and PNG have no API floor in this check.
                    return Capabilities.create(C.FORMAT_HANDLED, 0, 0, 0);
                default:
                    break;
            }
            return Capabilities.create(C.FORMAT_UNSUPPORTED_SUBTYPE, 0, 0, 0);
        }
        return Capabilities.create(C.FORMAT_UNSUPPORTED_TYPE, 0, 0, 0);
    }

    @Override
    public long adjustSeekPosition(long positionUs) {
        return 1L;
    }

    @Override
    public long resolveSeekRange(long positionUs, long nominalMaxSeekTimeUs) {
        return 1L;
    }

    @Override
    public void onListLoaded(String status, ArrayList list) {
        // Kinds 19, 20, 23 and 24 each pick a screen; every other kind is handled as the
        // sign-in-code screen, which onStart pairs with kind 26.
        switch (this.kind) {
            case 19: {
                FilterActivity activity = (FilterActivity) this.target;
                // A finishing activity gets no UI work, and in that case isLoading is left as it
                // was.
                if (!activity.isFinishing()) {
                    Boolean no = Boolean.FALSE;
                    // Once isOver is TRUE, as an empty page sets it below, results are ignored
                    // entirely, including the isLoading reset; a null isOver is treated the same
                    // way, since FALSE.equals(null) is false.
                    if (no.equals(activity.isOver)) {
                        activity.progressBar.setVisibility(View.GONE);
                        // Status "1" is success; any other status shows the empty state without
                        // touching itemList or page.
                        if (status.equals("1")) {
                            if (list.isEmpty()) {
                                activity.isOver = Boolean.TRUE;
                                activity.setEmpty();
                            } else {
                                activity.itemList.addAll(list);
                                // page advances only after a non-empty success, so a failed or
                                // empty result leaves it where it was.
                                activity.page++;
                                // Example: a first page of 20 items builds the adapter over
                                // itemList; with isScroll TRUE, a second page of 20 makes itemList
                                // 40 long and notifies position 39.
                                if (no.equals(activity.isScroll)) {
                                    PosterAdapter3 adapter = activity.adapter = new PosterAdapter3(activity, activity.itemList, new ItemClickCallback(activity, 1));
                                    activity.recyclerView.setAdapter(adapter);
                                    activity.setEmpty();
                                } else {
                                    activity.adapter.notifyItemInserted(activity.itemList.size() - 1);
                                }
                            }
                        } else {
                            activity.setEmpty();
                        }
                        // Reset on every path inside the isOver check: success, empty page or
                        // failure.
                        activity.isLoading = no;
                    }
                }
                return;
            }
            case 20: {
                // Same flow as kind 19; only the activity type and the click callback given to the
                // new adapter differ.
                FilterPlaylistActivity activity = (FilterPlaylistActivity) this.target;
                if (!activity.isFinishing()) {
                    Boolean no = Boolean.FALSE;
                    if (no.equals(activity.isOver)) {
                        activity.progressBar.setVisibility(View.GONE);
                        if (status.equals("1")) {
                            if (list.isEmpty()) {
                                activity.isOver = Boolean.TRUE;
                                activity.setEmpty();
                            } else {
                                activity.itemList.addAll(list);
                                activity.page++;
                                if (no.equals(activity.isScroll)) {
                                    PosterAdapter3 adapter = activity.adapter = new PosterAdapter3(activity, activity.itemList, new SectionCallback(activity, 4));
                                    activity.recyclerView.setAdapter(adapter);
                                    activity.setEmpty();
                                } else {
                                    activity.adapter.notifyItemInserted(activity.itemList.size() - 1);
                                }
                            }
                        } else {
                            activity.setEmpty();
                        }
                        activity.isLoading = no;
                    }
                }
                return;
            }
            case 23: {
                SearchActivity activity = (SearchActivity) this.target;
                if (!activity.isFinishing()) {
                    activity.loadingBar.setVisibility(View.GONE);
                    // An empty success and a failure end in the same state: the same string
                    // resource goes to Toasty and the no-results state is shown.
                    if (status.equals("1")) {
                        if (list.isEmpty()) {
                            activity.updateResultsVisibility(Boolean.TRUE);
                            Toasty.makeText(activity, activity.getString(2131886271), Toast.LENGTH_SHORT);
                        } else {
                            // The adapter and its click handler both receive this same list
                            // object.
                            MovieCardAdapter adapter = new MovieCardAdapter(activity, list, (PositionListener) new SearchResultHandler(activity, list, 2));
                            activity.resultsList.setAdapter(adapter);
                            activity.updateResultsVisibility(Boolean.FALSE);
                        }
                    } else {
                        Toasty.makeText(activity, activity.getString(2131886271), Toast.LENGTH_SHORT);
                        activity.updateResultsVisibility(Boolean.TRUE);
                    }
                }
                return;
            }
            case 24: {
                SeriesActivity activity = (SeriesActivity) this.target;
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    // An empty list counts as failure here, unlike kinds 19 and 20, which matters
                    // because list.get(0) below needs an element.
                    if (status.equals("1") && !list.isEmpty()) {
                        // Clearing first keeps a repeated load from stacking a second copy of the
                        // three fixed entries.
                        if (!activity.categories.isEmpty()) {
                            activity.categories.clear();
                        }
                        // Three fixed entries with ids "01" to "03" come first, so the first
                        // loaded category lands at position 3; that is why position 3 is selected
                        // and categoryId comes from list.get(0), the same item.
                        activity.categories.add(new CategoryItem("01", activity.getString(2131886369)));
                        activity.categories.add(new CategoryItem("02", activity.getString(2131886617)));
                        activity.categories.add(new CategoryItem("03", activity.getString(2131886618)));
                        activity.categories.addAll(list);
                        activity.categoryId = ((CategoryItem) list.get(0)).id;
                        CategoryAdapter adapter = activity.categoryAdapter = new CategoryAdapter(activity, activity.categories, new SeriesActivityHandler(activity, 5));
                        activity.categoryList.setAdapter(adapter);
                        activity.categoryAdapter.setSelectedPosition(3);
                        activity.selectedIndex = 3;
                        activity.openSelectedCategory();
                        // The search listeners are attached only on this successful path, after
                        // the category list is set up.
                        TextView searchInput = (EditText) activity.findViewById(2131362055);
                        searchInput.setOnEditorActionListener(new SearchEditorAction(activity, 9));
                        searchInput.addTextChangedListener(new SearchTextWatcher(activity, 8));
                    } else {
                        activity.updateEmptyState();
                    }
                }
                return;
            }
            default: {
                SignInCodeActivity activity = (SignInCodeActivity) this.target;
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    if (status.equals("1")) {
                        if (list.isEmpty()) {
                            Toasty.makeText(activity, activity.getString(2131886264), Toast.LENGTH_SHORT);
                        } else {
                            // Only the first user in the list is used; it supplies the server URL
                            // and the user name and password passed to the credentials builder.
                            UserItem user = (UserItem) list.get(0);
                            // No LoginTask starts while offline; a standard Toast is shown
                            // instead.
                            if (!NetworkUtils.isConnected(activity)) {
                                Toast.makeText(activity, activity.getString(2131886269), Toast.LENGTH_SHORT).show();
                            } else {
                                new LoginTask(new LoginCallback(5, activity, user), user.serverUrl, AppConstants.buildCredentials(user.userName, user.password)).execute();
                            }
                        }
                    } else {
                        Toasty.makeText(activity, activity.getString(2131886276), Toast.LENGTH_SHORT);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onSetupComplete() {
        // Reverses the visibility swap made in saveScreenMode before refreshing the screen image.
        SettingMultiScreenActivity activity = (SettingMultiScreenActivity) this.target;
        activity.findViewById(2131362903).setVisibility(View.VISIBLE);
        activity.findViewById(2131362585).setVisibility(View.GONE);
        activity.updateScreenImage();
    }

    @Override
    public Object getResult() {
        // A new SourceHolder is built on each call from the holder's current dataSource and
        // imageSource.
        StreamHolder holder = (StreamHolder) this.target;
        return new SourceHolder((DataSource) holder.dataSource, (ImageSource) holder.imageSource);
    }

    @Override
    public long getStartTime(long index) {
        // With getIndex, getFirstIndex and getDuration, these fixed answers describe one segment
        // at index 0 that starts at time 0 and spans the whole period.
        return 0L;
    }

    @Override
    public void onTimerFinish() {
        MessageController controller = (MessageController) this.target;
        MessageDisplay display = controller.display;
        // The impression is logged and recorded only when both a message and callbacks are
        // present; otherwise the finished timer has no effect.
        if (display.message != null && display.callbacks != null) {
            Logger2.debug("Impression timer onFinish for: " + controller.display.message.metadata.campaignId);
            ((DisplayCallbacks) controller.display.callbacks).logImpression();
        }
    }

    @Override
    public long getDuration(long index, long periodDuration) {
        // Example: a period duration of 60000000 yields 60000000 for any index.
        return periodDuration;
    }

    @Override
    public long getFirstAvailableIndex(long periodDuration, long nowTime) {
        return 0L;
    }

    @Override
    public void onEpgLoaded(ArrayList list) {
        // Kinds 16 and 17 are the two EPG screens; any other kind, including 18 from onStart, is
        // handled as the live player.
        switch (this.kind) {
            case 16: {
                EPGOneActivity activity = (EPGOneActivity) this.target;
                if (!activity.isFinishing()) {
                    activity.progressBar.setVisibility(View.GONE);
                    if (!list.isEmpty()) {
                        // showEpg receives null rather than an empty list when nothing was loaded.
                        EPGOneActivity.showEpg(activity, list);
                    } else {
                        EPGOneActivity.showEpg(activity, null);
                    }
                }
                return;
            }
            case 17: {
                EPGTwoActivity activity = (EPGTwoActivity) this.target;
                if (!activity.isFinishing()) {
                    if (!list.isEmpty()) {
                        // Only the first programme entry is shown; its title is decoded from
                        // Base64 and both times are formatted with the getIs12Format setting.
                        activity.titleView.setText(EncrypterUtils.decodeBase64(((ProgramEntry) list.get(0)).title));
                        activity.timeView.setText(FormatUtils.getTimestamp(((ProgramEntry) list.get(0)).start, activity.spHelper.getIs12Format()) + " - "
                                + FormatUtils.getTimestamp(((ProgramEntry) list.get(0)).end, activity.spHelper.getIs12Format()));
                    } else {
                        activity.titleView.setText(2131886271);
                        activity.timeView.setText("-");
                    }
                }
                return;
            }
            default: {
                ExoPlayerLiveActivity activity = (ExoPlayerLiveActivity) this.target;
                // The EPG strip becomes visible only when an entry exists; otherwise it stays as
                // onStart for kind 18 left it, hidden with empty text.
                if (!activity.isFinishing() && !list.isEmpty()) {
                    activity.epgTitle.setText(EncrypterUtils.decodeBase64(((ProgramEntry) list.get(0)).title));
                    activity.epgTime.setText(FormatUtils.getTimestamp(((ProgramEntry) list.get(0)).start, activity.spHelper.getIs12Format()) + " - "
                            + FormatUtils.getTimestamp(((ProgramEntry) list.get(0)).end, activity.spHelper.getIs12Format()));
                    activity.epgLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Returns C.TIME_UNSET (Long.MIN_VALUE + 1, not Long.MIN_VALUE), whatever the arguments.
     */
    @Override
    public long getNextAvailableTime(long periodDuration, long nowTime) {
        return C.TIME_UNSET;
    }

    /**
     * API 31 and above always use the asynchronous adapter. Below API 23, the synchronous
     * SyncAdapterFactory path is always used.
     */
    @Override
    public CodecAdapter createAdapter(CodecAdapterConfiguration configuration) throws IOException {
        int sdkInt = Util.SDK_INT;
        if (sdkInt >= 23) {
            boolean asynchronous = true;
            if (sdkInt < 31) {
                // Below API 31 asynchronous mode is only used on Amazon TV devices from API 28
                Context context = (ActivityBase) this.target;
                // Example: API 29 without the feature gives false and uses the synchronous
                // factory; API 27 gives false even with it; a null target also gives false.
                asynchronous = context != null && sdkInt >= 28
                        && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen");
            }
            if (asynchronous) {
                // Both CodecSupplier instances get the track type derived from the format's MIME
                // type and differ only in their second argument.
                int trackType = MimeTypes.getTrackType(((Format) configuration.format).sampleMimeType);
                Log.i("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Util.getTrackTypeString(trackType));
                return new AsyncAdapterFactory(6, new CodecSupplier(trackType, 0), new CodecSupplier(trackType, 1)).createAdapter(configuration);
            }
        }
        // Reached below API 23 and whenever the asynchronous check above came out false.
        return new SyncAdapterFactory(7).createAdapter(configuration);
    }

    @Override
    public RangedUri getSegment(long index) {
        // The same RangedUri comes back for every index, matching the single segment described by
        // the other index methods.
        return (RangedUri) this.target;
    }

    /**
     * Keys "1" and "2" differ only in the flag passed to showTrialStatus. Any other key shows the stored
     * "trial_note" text, or empty if unset, and hides retry. On failure, infoView keeps its
     * earlier text.
     */
    @Override
    public void onAccountChecked(String status, String key, String msg) {
        TrialAccountActivity activity = (TrialAccountActivity) this.target;
        // Returning here skips dismissing the progress dialog as well as every view update.
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        // Only status "1" touches the views; any other status goes straight to the Toasty call at
        // the end.
        if (status.equals("1")) {
            switch (key) {
                case "1":
                    TrialAccountActivity.showTrialStatus(activity, false);
                    activity.infoView.setTextColor(ContextCompat.getColor(activity, 2131099733));
                    break;
                case "2":
                    TrialAccountActivity.showTrialStatus(activity, true);
                    activity.infoView.setTextColor(ContextCompat.getColor(activity, 2131099733));
                    break;
                default:
                    activity.statusText.setText("");
                    activity.retryButton.setVisibility(8);
                    activity.messageView.setVisibility(0);
                    activity.messageView.setText(((SharedPreferences) activity.preferences.preferences).getString("trial_note", ""));
                    activity.infoView.setTextColor(ContextCompat.getColor(activity, 2131099729));
                    break;
            }
            // msg becomes the infoView text after the colour is chosen, in all three key branches.
            activity.infoView.setText(msg);
            return;
        }
        Toasty.makeText(activity, activity.getString(2131886276), 0);
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader source) {
        PeriodController controller = (PeriodController) this.target;
        // Passes the controller itself up to its callback, not the source argument, so the
        // callback hears about the parent period.
        controller.callback.onContinueLoadingRequested(controller);
    }

    @Override
    public long getIndex(long time, long periodDuration) {
        return 0L;
    }

    @Override
    public void onStart() {
        Object owner = this.target;
        // Kind 17 does nothing and kind 18 only clears and hides the EPG strip; the other listed
        // kinds show a progress bar or dialog, and any unlisted kind is handled as the trial
        // account screen.
        switch (this.kind) {
            case 13: {
                AddPlaylistActivity activity = (AddPlaylistActivity) owner;
                activity.setProgressVisible(true);
                activity.progressDialog.show();
                return;
            }
            case 16:
                ((EPGOneActivity) owner).progressBar.setVisibility(View.VISIBLE);
                return;
            case 17:
                break;
            case 18: {
                ExoPlayerLiveActivity activity = (ExoPlayerLiveActivity) owner;
                activity.epgLayout.setVisibility(View.GONE);
                activity.epgTitle.setText("");
                activity.epgTime.setText("");
                break;
            }
            case 19: {
                FilterActivity activity = (FilterActivity) owner;
                // The full progress bar shows only before the first page arrives; with items
                // already listed, later pages load with the list still visible.
                if (activity.itemList.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                }
                return;
            }
            case 20: {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) owner;
                if (activity.itemList.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                }
                return;
            }
            case 23: {
                SearchActivity activity = (SearchActivity) owner;
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.placeholderContainer.setVisibility(View.GONE);
                activity.resultsList.setVisibility(View.GONE);
                return;
            }
            case 24:
                ((SeriesActivity) owner).progressDialog.show();
                return;
            case 26:
                ((SignInCodeActivity) owner).progressDialog.show();
                return;
            default:
                ((TrialAccountActivity) owner).progressDialog.show();
                return;
        }
    }

    @Override
    public void saveScreenMode(int which) {
        SettingMultiScreenActivity activity = (SettingMultiScreenActivity) this.target;
        // The choice is stored under "screen_data" with apply, which writes in the background,
        // before the views swap.
        SharedPreferences.Editor editor = activity.settings.editor;
        editor.putInt("screen_data", which);
        editor.apply();
        activity.findViewById(2131362903).setVisibility(View.GONE);
        activity.findViewById(2131362585).setVisibility(View.VISIBLE);
        // After 500 ms a ScreenModeTask holding this dispatcher runs; a no-argument Handler binds
        // to the calling thread's Looper, so this must run on a thread that has one, such as the
        // main thread.
        new Handler().postDelayed(new ScreenModeTask(this, 1), 500L);
    }

    public AudioAttributesWrapper createAudioAttributes() {
        // Only objects of kind 29 hold an AudioAttributes.Builder, so this works for them alone
        // and reflects earlier setUsage calls on the same builder.
        return new AudioAttributesWrapper(((AudioAttributes.Builder) this.target).build());
    }

    @Override
    public void onLoginResult(String status, String message, ArrayList list) {
        AddPlaylistActivity activity = (AddPlaylistActivity) this.target;
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        // Success with an empty list is handled like a failure: progress hidden, a message shown,
        // nothing saved.
        if ("1".equals(status)) {
            if (list.isEmpty()) {
                activity.setProgressVisible(false);
                Toasty.makeText(activity, activity.getString(2131886271), Toast.LENGTH_SHORT);
                return;
            }
            // Playlists are saved first; a user row, with the name field used three times and the
            // URL once, is added and made current only when fileMode is FALSE, so a null fileMode
            // skips it just as TRUE does.
            activity.appPreferences.insertPlaylists(list);
            if (Boolean.FALSE.equals(activity.fileMode)) {
                String userId = activity.playlistRepo.addToUserDatabase(new LoginRequest("", activity.nameInput.getText().toString(), activity.nameInput.getText().toString(),
                        activity.nameInput.getText().toString(), activity.urlInput.getText().toString(), "playlist"));
                activity.preferences.setCurrentUserId(userId);
            }
            // Login type and name are stored in both modes.
            activity.preferences.setLoginType("playlist");
            activity.preferences.setAnyName(activity.nameInput.getText().toString());
            Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show();
            // finish() then removes this screen, so back does not return to it.
            activity.startActivity(new Intent(activity, PlaylistActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
            return;
        }
        activity.setProgressVisible(false);
        // On failure the message argument is shown as received.
        Toasty.makeText(activity, message, Toast.LENGTH_SHORT);
    }

    public Set getUnmodifiableSet() {
        // Returns a read-only view of the live set, not a copy, so later additions show through.
        // LibraryVersionSet joins its elements, so there they must be LibraryVersion objects.
        synchronized ((HashSet) this.target) {
            return Collections.unmodifiableSet((HashSet) this.target);
        }
    }

    public void onChildPrepared() {
        PeriodController controller = (PeriodController) this.target;
        // pendingCount drops on every call, and only the call that takes it to zero or below goes
        // on to merge and report.
        if (--controller.pendingCount > 0) {
            return;
        }
        // The first pass sizes the array and the second copies groups in period order. Example:
        // periods with 2 and 3 groups give 5 slots, 0-1 from the first period and 2-4 from the
        // second.
        int totalTrackGroupCount = 0;
        for (MediaPeriod period : controller.periods) {
            period.assertPrepared();
            totalTrackGroupCount += period.trackGroups.length;
        }
        TrackGroup[] trackGroupArray = new TrackGroup[totalTrackGroupCount];
        int trackGroupIndex = 0;
        for (MediaPeriod period : controller.periods) {
            period.assertPrepared();
            int periodTrackGroupCount = period.trackGroups.length;
            int j = 0;
            while (j < periodTrackGroupCount) {
                period.assertPrepared();
                trackGroupArray[trackGroupIndex] = period.trackGroups.get(j);
                j++;
                trackGroupIndex++;
            }
        }
        // trackGroups is set before onPrepared so the callback can read the merged array.
        controller.trackGroups = new TrackGroupArray(trackGroupArray);
        controller.callback.onPrepared(controller);
    }

    public void onSpeedUpdate(SpeedSample sample) {
        double uploadSpeed = sample.uploadSpeed.doubleValue();
        // Averages download and upload: 40000000 and 10000000 give 25000000, scaled by 1E06 to
        // 25.0 before formatting.
        double averageSpeed = (sample.downloadSpeed.doubleValue() + uploadSpeed) / 2.0;
        NetworkSpeedActivity activity = (NetworkSpeedActivity) this.target;
        activity.speed = NetworkSpeedActivity.formatSpeed((float) (averageSpeed / 1E06));
        // The view update, carrying the unscaled average, runs on the UI thread; speed and
        // lastSpeed are written here on the calling thread.
        activity.runOnUiThread(new SpeedUpdateRunnable(this, averageSpeed, 1));
        activity.lastSpeed = activity.speed;
    }

    /** The speed test ended: its progress view goes. */
    public void onSpeedComplete() {
        NetworkSpeedActivity activity = (NetworkSpeedActivity) this.target;
        activity.runOnUiThread(() -> activity.progressView.setVisibility(View.GONE));
    }

    public TaskDispatcher setUsage(int usage) {
        // USAGE_ASSISTANT is set as USAGE_ASSISTANCE_NAVIGATION_GUIDANCE
        if (usage == AudioAttributes.USAGE_ASSISTANT) {
            usage = AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE;
        }
        ((AudioAttributes.Builder) this.target).setUsage(usage);
        // Returns this so calls can be chained before createAudioAttributes builds the result.
        return this;
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    public TaskDispatcher setUsageCompat(int usage) {
        // Delegates unchanged, so the same USAGE_ASSISTANT remapping applies.
        return setUsage(usage);
    }

    @Override
    public long getFirstIndex() {
        return 0L;
    }

    public TaskDispatcher(int kind) {
        this.kind = kind;
        // Kinds 11 and 29 get a StreamTask and an AudioAttributes.Builder; every other kind gets
        // an empty HashSet for getUnmodifiableSet.
        switch (kind) {
            case 11:
                this.target = new StreamTask(7);
                return;
            case 29:
                this.target = new AudioAttributes.Builder();
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }
}
