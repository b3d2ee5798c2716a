/*
 * Routes clicks from many screens and widgets through one listener. The constructor stores a
 * target object and a case number, and onClick switches on that number, casts the target to the
 * type that case expects and acts on it. Most cases close the target activity. Others open the
 * terms page, return to sign-in, toggle fullscreen, change track selection, open or dismiss the
 * player settings window, or drive text-field end icons. The case number and target type must be
 * paired when the listener is built, because every case casts without checking.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.nemosofts.material.SmoothCheckBox;
import androidx.nemosofts.material.Toasty;
import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import lantevik.streambox.R;
import lantevik.streambox.activity.AboutUsActivity;
import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.CatchUpLiveActivity;
import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.EPGOneActivity;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.GalleryActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.NotificationsWebActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SettingClearDataActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.WebActivity;

import app.constants.ApiConstants;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

public final class ActivityFinishClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 0 to 27 each have their own case, and any other value,
     * negative ones included, falls to the calendar default.
     */
    public final int caseId;
    /**
     * Cast in onClick to the type the chosen case expects; a target of another type makes the
     * click throw ClassCastException.
     */
    public final Object target;

    /**
     * Both fields are final, so one instance always performs the same action on the same object.
     * The clicked view is used only by case 21, which reads its id, and by cases 26 and 27, which
     * pass it on.
     */
    public ActivityFinishClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Each case returns right after acting, so no case falls through into the next one.
        switch (caseId) {
            case 0: {
                ((AboutUsActivity) target).finish();
                return;
            }
            case 1: {
                ((CatchUpActivity) target).finish();
                return;
            }
            case 2: {
                ((CatchUpEpgActivity) target).finish();
                return;
            }
            case 3: {
                ((CatchUpLiveActivity) target).finish();
                return;
            }
            case 4: {
                ((CategoriesActivity) target).finish();
                return;
            }
            case 5: {
                ((DownloadActivity) target).finish();
                return;
            }
            case 6: {
                ((EPGOneActivity) target).finish();
                return;
            }
            case 7: {
                ((FilterCategoriesActivity) target).handleBack();
                return;
            }
            case 8: {
                ((GalleryActivity) target).finish();
                return;
            }
            case 9: {
                ((NotificationsActivity) target).finish();
                return;
            }
            case 10: {
                ((NotificationsWebActivity) target).finish();
                return;
            }
            case 11: {
                ((ProfileActivity) target).finish();
                return;
            }
            case 12: {
                // Opens the terms page in WebActivity on top of the current screen; the
                // select-player screen stays underneath because it is not finished.
                SelectPlayerActivity activity = (SelectPlayerActivity) target;
                Intent intent = new Intent(activity, WebActivity.class);
                // No separator is added, so baseUrl has to end with one for the path to become
                // terms.
                intent.putExtra("web_url", ApiConstants.baseUrl + "terms");
                // The title is read from the activity's resources, so it follows the device
                // language.
                intent.putExtra("page_title", activity.getResources().getString(R.string.terms_conditions));
                ContextCompat.startActivity(activity, intent, null);
                return;
            }
            case 13: {
                ((SettingActivity) target).finish();
                return;
            }
            case 14: {
                ((SettingClearDataActivity) target).finish();
                return;
            }
            case 15: {
                UsersListActivity usersListActivity = ((UsersListActivity) target);
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing SignInActivity
                // in the task, and the "from" extra is sent as an empty string.
                Intent intent = new Intent(usersListActivity, SignInActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from","");
                usersListActivity.startActivity(intent);
                // Finishing after startActivity also closes the users list, so back from sign-in
                // does not return to it.
                usersListActivity.finish();
                return;
            }
            case 16: {
                ((WebActivity) target).finish();
                return;
            }
            case 17: {
                media3.PlayerControlView controlView = (media3.PlayerControlView) target;
                // Passes the negation of the current isFullscreen flag, so each click alternates
                // between the two states.
                controlView.updateIsFullscreen(!controlView.isFullscreen);
                return;
            }
            case 18: {
                media3.PlayerControlView controlView = ((media3.TrackSelectionAdapter) target).controlView;
                Player player = controlView.player;
                // With no player, or without the command, nothing changes and the dialog stays
                // open.
                if (player == null || !player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    return;
                }
                TrackSelectionParameters params = controlView.player.getTrackSelectionParameters();
                // New parameters are built from the current ones with every audio override cleared
                // and the audio track type enabled again, so no specific audio track stays forced.
                player.setTrackSelectionParameters(params.buildUpon().clearOverridesOfType(C.TRACK_TYPE_AUDIO).setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false).build());
                String auto = controlView.getResources().getString(R.string.config_captions_auto);
                ((String[]) controlView.settingsAdapter.subTexts)[1] = auto;
                controlView.settingsWindow.dismiss();
                return;
            }
            case 19: {
                media3.SettingViewHolder settingHolder = (media3.SettingViewHolder) target;
                RecyclerView.Adapter bindingAdapter = settingHolder.bindingAdapter;
                // Stays -1 unless the holder has a binding adapter, a RecyclerView with an adapter
                // and a valid position. In that case it falls to the dismiss branch below.
                int adapterItemIndex = -1;
                if (bindingAdapter != null) {
                    RecyclerView recyclerView = settingHolder.ownerRecyclerView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
                        if (recyclerViewAdapter != null) {
                            int adapterPosition = settingHolder.ownerRecyclerView.getAdapterPositionInRecyclerView(settingHolder);
                            if (adapterPosition != -1) {
                                // Converts the holder's position in the RecyclerView's adapter
                                // into its position inside its own binding adapter, which is the
                                // value the 0 and 1 checks below compare.
                                adapterItemIndex = recyclerViewAdapter.findRelativeAdapterPositionIn(
                                        settingHolder.bindingAdapter, settingHolder, adapterPosition);
                            }
                        }
                    }
                }

                media3.PlayerControlView controlView = settingHolder.controlView;
                View settingsButton = controlView.settingsButton;
                // Row 0 opens the playback speed list and row 1 opens the audio track list. Any
                // other row, or -1, closes the window. For example, a tap on the second row gives
                // index 1 and shows audioTrackSelectionAdapter.
                if (adapterItemIndex == 0) {
                    // A null settingsButton throws here, before displaySettingsWindow() runs.
                    settingsButton.getClass();
                    controlView.displaySettingsWindow(controlView.playbackSpeedAdapter);
                } else if (adapterItemIndex == 1) {
                    settingsButton.getClass();
                    controlView.displaySettingsWindow(controlView.audioTrackSelectionAdapter);
                } else {
                    controlView.settingsWindow.dismiss();
                }
                return;
            }
            case 20: {
                media3.PlayerControlView controlView = ((media3.TrackSelectionAdapter) target).controlView;
                // Same guard as case 18. Without a player or without the command, the dialog is not
                // dismissed.
                if (controlView.player == null || !controlView.player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    return;
                }
                // Unlike case 18, this disables the whole text track type and leaves any text
                // overrides in place.
                TrackSelectionParameters params = controlView.player.getTrackSelectionParameters();
                controlView.player.setTrackSelectionParameters(
                        params.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build());
                controlView.settingsWindow.dismiss();
                return;
            }
            case 21: {
                media3.PlayerControlViewLayoutManager layoutManager = (media3.PlayerControlViewLayoutManager) target;
                // resetHideCallbacks() runs on every click. An animation starts only for the
                // fast-forward or rewind ids; any other id gets just resetHideCallbacks().
                layoutManager.resetHideCallbacks();
                if (view.getId() == R.id.exo_fast_forward) {
                    layoutManager.q.start();
                } else if (view.getId() == R.id.exo_rew) {
                    layoutManager.r.start();
                }
                return;
            }
            case 22: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                // Without editText, nothing is cleared and refreshIconState() is not called.
                if (delegate.editText != null) {
                    Editable editable = delegate.editText.getText();
                    if (editable != null) {
                        // clear() empties the existing Editable in place instead of replacing the
                        // text.
                        editable.clear();
                    }
                    // refreshIconState() runs even when getText() returned null.
                    delegate.refreshIconState();
                }
                return;
            }
            case 23: {
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) target;
                delegate.showHideDropdown();
                return;
            }
            case 24: {
                PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) target;
                if (delegate.editText != null) {
                    // The cursor position is read before the switch and set again afterwards only
                    // if it is non-negative. A value of -1 means there was no selection, and then
                    // none is set.
                    int selectionEnd = delegate.editText.getSelectionEnd();
                    // Toggles visibility: a password transformation is removed, and anything else,
                    // including no transformation, is replaced by the password one.
                    if (delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText
                                .setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    // refreshIconState() runs after the switch, so it sees the new transformation
                    // method.
                    delegate.refreshIconState();
                }
                return;
            }
            case 25: {
                androidx.mediarouter.app.MediaRouteDialog dialog = (androidx.mediarouter.app.MediaRouteDialog) target;
                // Only dismisses the media route dialog; no route is selected or changed here.
                dialog.dismiss();
                return;
            }
            case 26: {
                SmoothCheckBox checkBox = (SmoothCheckBox) target;
                SmoothCheckBox.d(checkBox, view);
                return;
            }
            case 27: {
                Toasty.a((Dialog) target, view);
                return;
            }
            default: {
                // Reached by any caseId outside 0 to 27, so a mismatched id ends here and throws
                // ClassCastException unless the target is a MaterialCalendar.
                com.google.android.material.datepicker.MaterialCalendar picker =
                        (com.google.android.material.datepicker.MaterialCalendar) target;
                picker.toggleVisibleSelector();
                return;
            }
        }
    }
}
