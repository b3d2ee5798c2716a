/*
 * Routes each click to one of many screen-specific actions, chosen by the integer type fixed at
 * construction, and casts target and payload to whatever that branch expects. A type paired with
 * the wrong objects fails with a ClassCastException on click, except inside the two branches
 * wrapped in try blocks. Settings branches write a preference, swap two views and post a runnable
 * 500 ms later. Adapter branches read the holder's binding position when the click happens and use
 * it to index the adapter list or a parallel list kept by the activity. Other branches start
 * activities with intent extras, write static ApiConstants fields, or open a full-screen image
 * dialog kept in DialogHolder.dialog; any unlisted type toggles a YouTube player.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.nemosofts.material.ImageHelperView;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BannerViewHolder;
import app.adapter.CardViewHolder;
import app.adapter.ChannelHolder;
import app.adapter.ChannelViewHolder;
import app.adapter.EmptyViewHolder;
import app.adapter.EpisodeAdapter;
import app.adapter.EpisodeHolder;
import app.adapter.GridAdapter;
import app.adapter.GridItemHolder;
import app.adapter.IconRowHolder;
import app.adapter.IconTextHolder;
import app.adapter.ImageCardHolder;
import app.adapter.ImageCardViewHolder;
import app.adapter.InfoViewHolder;
import app.adapter.ItemAdapter;
import app.adapter.LiveItemHolder;
import app.adapter.MediaAdapter;
import app.adapter.MixedListAdapter;
import app.adapter.MovieCardAdapter;
import app.adapter.MovieCardViewHolder;
import app.adapter.MultiViewAdapter;
import app.adapter.OnItemSelectListener;
import app.adapter.PositionListener;
import app.adapter.PosterAdapter2;
import app.adapter.PosterAdapter3;
import app.adapter.PosterHolder;
import app.adapter.PosterViewHolder2;
import app.adapter.RadioHolder;
import app.adapter.SelectionCallback;
import app.adapter.SeriesViewHolder;
import app.adapter.TitleLayoutHolder;
import app.constants.ApiConstants;
import app.dialog.ChannelFilter;
import app.dialog.DialogAction;
import app.dialog.DialogHolder;
import app.dialog.TitleToast;
import app.handler.ListClickHandler;
import app.analytics.AnalyticsTracker;
import app.helper.ConfigHelper;
import app.image.ImageLoadCallback;
import app.item.CastMember;
import app.item.CategoryItem;
import app.item.ChannelItem;
import app.item.ChannelItem2;
import app.item.DnsItem;
import app.item.DownloadCallback;
import app.item.EpgProgram;
import app.item.EpisodeItem;
import app.item.GalleryItem;
import app.item.MovieItem;
import app.item.PlayerItem;
import app.item.PosterItem;
import app.item.RecentItem;
import app.item.SeriesItem;
import app.item.SettingItem;
import app.player.ActionDispatcher;
import app.player.ActivityActionRunnable;
import app.ui.DialogStyler;
import app.youtube.PlayToggleListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.GalleryActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.NotificationsWebActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SettingClearDataActivity;
import lantevik.streambox.activity.SettingFormatActivity;
import lantevik.streambox.activity.SettingMultiScreenActivity;
import lantevik.streambox.activity.SettingPlayerActivity;
import lantevik.streambox.activity.SettingTimeFormatActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.UsersListActivity;

/**
 * Click listener shared by several screens and adapters.
 *
 * The "type" field selects which action runs; "target" and "payload" hold
 * the objects that action works on.
 */
public final class ClickDispatcher implements View.OnClickListener {

	/**
	 * Picks the switch branch in onClick: values 0 to 26 each have their own case, and every other
	 * value, negative ones included, falls to the default play/pause toggle.
	 */
	public final int type;
	/**
	 * Screen, adapter or listener object that owns the action; each branch casts it to the exact
	 * class it needs.
	 */
	public final Object target;
	/**
	 * Second object for the action, cast per branch; for adapter rows it is the view holder whose
	 * position is read at click time, not when the listener was created.
	 */
	public final Object payload;

	/**
	 * All three fields are final, so one instance always runs the same action on the same objects;
	 * a different action needs a new dispatcher.
	 */
	public ClickDispatcher(int type, Object target, Object payload) {
		this.type = type;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onClick(View v) {
		// Every case ends in break, so exactly one action runs per click and no branch falls
		// through into the next.
		switch (type) {

			case 0:
				// Context=DetailsSeriesActivity, Arg0=SeriesItem
				DetailsSeriesActivity seriesActivity = (DetailsSeriesActivity) target;
				new TitleToast(seriesActivity).show("Series - " + ((SeriesItem) payload).name);
				break;

			case 1:
				// Context=SettingFormatActivity, Arg0=ConfigHelper
				SettingFormatActivity formatActivity = (SettingFormatActivity) target;
				// ConfigHelper comes from the payload here, while case 2 reads it from the
				// activity's own settings field instead.
				ConfigHelper settings = (ConfigHelper) payload;
				int formatMode = formatActivity.formatMode;
				// Stores the mode the activity currently holds, so the activity must update
				// formatMode before this click is handled.
				settings.setLiveFormat(formatMode);
				// The same pair of view ids is hidden and shown in cases 1 to 4, so the second
				// view stays on screen for at least 500 ms before the posted runnable (code 28
				// here) runs.
				formatActivity.findViewById(2131362901).setVisibility(View.GONE);
				formatActivity.findViewById(2131362584).setVisibility(View.VISIBLE);
				new Handler().postDelayed(new ActivityActionRunnable(formatActivity, 28), 500);
				break;

			case 2:
				// Context=SettingMultiScreenActivity, Arg0=CheckBox
				SettingMultiScreenActivity multiScreenActivity = (SettingMultiScreenActivity) target;
				ConfigHelper multiScreenSettings = multiScreenActivity.settings;
				CheckBox cbStatus = (CheckBox) payload;
				// Writes the checkbox state at click time under is_screen; apply() commits to
				// memory at once and writes to disk in the background.
				SharedPreferences.Editor editor = multiScreenSettings.editor;
				editor.putBoolean("is_screen", cbStatus.isChecked());
				editor.apply();
				multiScreenActivity.findViewById(2131362901).setVisibility(View.GONE);
				multiScreenActivity.findViewById(2131362584).setVisibility(View.VISIBLE);
				// DelayedRefresh gets code 0 here; cases 3 and 4 follow the same save, swap and
				// delay pattern with codes 2 and 3.
				new Handler().postDelayed(new DelayedRefresh(multiScreenActivity, 0), 500);
				break;

			case 3:
				// Context=SettingPlayerActivity, Arg0=ConfigHelper
				SettingPlayerActivity playerSettings = (SettingPlayerActivity) target;
				boolean hardwareDecoder = playerSettings.hardwareDecoding;
				SharedPreferences.Editor playerEditor = ((ConfigHelper) payload).editor;
				// Saves the hardwareDecoding flag the activity holds, not a checkbox read here, so
				// the activity must keep that flag in step with its UI.
				playerEditor.putBoolean("hardware_decoding", hardwareDecoder);
				playerEditor.apply();
				playerSettings.findViewById(2131362901).setVisibility(View.GONE);
				playerSettings.findViewById(2131362584).setVisibility(View.VISIBLE);
				new Handler().postDelayed(new DelayedRefresh(playerSettings, 2), 500);
				break;

			case 4:
				// Context=SettingTimeFormatActivity, Arg0=ConfigHelper
				SettingTimeFormatActivity timeFormatActivity = (SettingTimeFormatActivity) target;
				boolean is24Hour = timeFormatActivity.is24Hour;
				SharedPreferences.Editor timeFormatEditor = ((ConfigHelper) payload).editor;
				// True or false from is24Hour is stored under time_format with the same
				// editor-and-apply steps as the other settings branches.
				timeFormatEditor.putBoolean("time_format", is24Hour);
				timeFormatEditor.apply();
				timeFormatActivity.findViewById(2131362901).setVisibility(View.GONE);
				timeFormatActivity.findViewById(2131362584).setVisibility(View.VISIBLE);
				new Handler().postDelayed(new DelayedRefresh(timeFormatActivity, 3), 500);
				break;

			case 5:
				// Context=SignInActivity, Arg0=ImageView
				SignInActivity signIn = (SignInActivity) target;
				ImageView passwordVisibility = (ImageView) payload;
				// The flag is flipped first so that the icon and the transformation below both
				// follow the new state: from hidden, the first click picks the first icon and
				// HideReturnsTransformationMethod, which shows the text in plain form.
				signIn.passwordVisible = !signIn.passwordVisible;
				// Toggle the icon and input type
				passwordVisibility.setImageResource(
						signIn.passwordVisible ? 2131231286 : 2131231287
				);
				signIn.passwordInput.setTransformationMethod(
						signIn.passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
				break;

			case 6:
				// Context=MixedListAdapter, Arg0=EpisodeHolder
				MixedListAdapter adapter2 = (MixedListAdapter) target;
				EpisodeHolder epgHolder = (EpisodeHolder) payload;
				// The same holder value indexes both adapter2.items and activity.epgList, so the two
				// lists must keep the same order and length.
				int position = epgHolder.getBindingAdapterPosition();
				EpgProgram current = (EpgProgram) adapter2.items.get(position);
				int position1 = epgHolder.getBindingAdapterPosition();
				CatchUpEpgActivity activity = ((ActivityHolder) adapter2.context).activity;
				// Only programs whose hasArchive is exactly 1 can play; any other value makes the
				// click do nothing, with no message.
				if (((EpgProgram) activity.epgList.get(position1)).hasArchive == 1) {
					EpgProgram epgProgram = ((EpgProgram) activity.epgList.get(position1));
					try {
						// Convert dates
						SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
						SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.getDefault());
						SimpleDateFormat onlyTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

						// Start and end must match the yyyy-MM-dd HH:mm:ss pattern; a
						// ParseException, like any other exception in this block, ends up in the
						// catch below.
						Date date1 = inputFormat.parse(epgProgram.start);
						Date date2 = inputFormat.parse(epgProgram.end);

						if (date1 != null && date2 != null) {
							String startTime = onlyTimeFormat.format(date1);
							String endTime = onlyTimeFormat.format(date2);
							// Same instant as the start, but with a colon instead of the space
							// between date and time, which is the form passed to getTimeshiftUrl.
							String startDate = targetFormat.format(date1);

							// Parse the times of day only
							Date parsedStartTime = onlyTimeFormat.parse(startTime);
							Date parsedEndTime = onlyTimeFormat.parse(endTime);

							if (parsedStartTime != null && parsedEndTime != null) {
								// Calculate duration in minutes
								long durationInMillis = date2.getTime() - date1.getTime();
								long durationInMinutes = durationInMillis / (60 * 1000);
								String duration = String.valueOf(durationInMinutes);

								// The timeshift URL is built from the activity's stream id, the
								// reformatted start and the duration in minutes as a string.
								String videoUrl = activity.helper.getTimeshiftUrl(activity.streamId, startDate, duration);

								Intent catchPlayer = new Intent(activity, ExoPlayerActivity.class);
								catchPlayer.putExtra("player_type", "single");
								// The program title is held Base64 encoded and is decoded only
								// here, for the name the player shows.
								catchPlayer.putExtra("video_name", EncrypterUtils.decodeBase64(epgProgram.title));
								catchPlayer.putExtra("video_url", videoUrl);
								activity.startActivity(catchPlayer);
							}
						}
					} catch (Exception e) {
						Toasty.makeText(activity, "Unexpected error", Toast.LENGTH_SHORT);
					}
				}
				break;

			case 7:
				// Context=ItemAdapter, Arg0=CategoryItem
				ItemAdapter adapter3 = (ItemAdapter) target;
				CategoryItem category = (CategoryItem) payload;
				// Searches originalItems by category id, not by display position, so the index
				// given to the listener is the place in the full list; with no match it stays -1
				// and is still passed on.
				int index = -1;
				for (int i = 0; i < adapter3.originalItems.size(); i++) {
					if ( category.id.equals(((CategoryItem) adapter3.originalItems.get(i)).id) ) {
						index = i;
						break;
					}
				}
				adapter3.listener.onPositionSelected(index);
				break;

			case 8:
				// Context=PosterAdapter3, Arg0=PosterViewHolder2
				PosterAdapter3 adapter4 = (PosterAdapter3) target;
				PosterViewHolder2 holder = (PosterViewHolder2) payload;
				// The position is read twice and the item fetched, but only the position reaches
				// the SelectionCallback.
				int position2s = holder.getBindingAdapterPosition();
				ChannelItem item = (ChannelItem) adapter4.items.get(position2s);
				int position2 = holder.getBindingAdapterPosition();
				((SelectionCallback) adapter4.listenerOrTvBox).onPositionSelected(position2);
				break;

			case 9:
				// Context=MultiViewAdapter, Arg0=BannerViewHolder
				MultiViewAdapter adapter5 = (MultiViewAdapter) target;
				BannerViewHolder holder2 = (BannerViewHolder) payload;
				// The same position lookup as case 8; the listener must be an ActionDispatcher,
				// which gets the row position through onItemClick.
				int position3 = holder2.getBindingAdapterPosition();
				ChannelItem item2 = (ChannelItem) adapter5.items.get(position3);
				int position4 = holder2.getBindingAdapterPosition();
				((ActionDispatcher) adapter5.listener).onItemClick(position4);
				break;

			case 10:
				// Context=MultiViewAdapter, Arg0=LiveItemHolder
				LiveItemHolder holder3 = (LiveItemHolder) payload;
				MultiViewAdapter adapter6 = (MultiViewAdapter) target;
				// Any exception, including a listener that is not an ExoLiveRef, is told with a
				// toast. The highlight is then left unchanged.
				try {
					ExoLiveRef player = (ExoLiveRef) adapter6.listener;
					int position7 = holder3.getBindingAdapterPosition();
					ExoPlayerLiveActivity liveActivity = player.activity;
					// The row position goes into the static livePosition before playStream is
					// called, and the highlight is changed only after playStream returns.
					ApiConstants.livePosition = position7;
					liveActivity.playStream();

					// Rebinding all rows with notifyDataSetChanged moves the highlight from the
					// old selection to the clicked row.
					adapter6.selectedPosition = holder3.getBindingAdapterPosition();
					adapter6.notifyDataSetChanged();
				} catch (Exception e) {
					Toasty.makeText(v.getContext(), "Unexpected error", Toast.LENGTH_SHORT);
				}
				break;

			case 11:
				// Context=MediaAdapter, Arg0=ImageCardHolder
				MediaAdapter adapter7 = (MediaAdapter) target;
				ImageCardHolder holder4 = (ImageCardHolder) payload;
				int position5 = holder4.getBindingAdapterPosition();
				// The clear-data activity is reached through the adapter's handler, whose target
				// must be that activity.
				SettingClearDataActivity clearDataActivity = (SettingClearDataActivity) ((ActionDispatcher) adapter7.handler).target;
				// The option comes from the activity's options list at the holder position, so
				// that list must line up with the rows the adapter shows.
				SettingItem clearOption = (SettingItem) clearDataActivity.options.get(position5);

				// A null title makes the click do nothing; otherwise the title is compared with
				// localized string resources, so option titles must be built from those same
				// resources.
				if (clearOption.title != null) {
					if (clearOption.title.equals(clearDataActivity.getResources().getString(2131886216))) {
						// Each flag is set before clearTable runs, so a repeat click on the same
						// option shows the message instead of clearing again. Boolean.TRUE.equals
						// treats a null flag as not yet set.
						if (Boolean.TRUE.equals(clearDataActivity.isCacheOption)) {
							Toasty.makeText(clearDataActivity, clearDataActivity.getResources().getString(2131886120), 2);
						} else {
							clearDataActivity.isCacheOption = true;
							// Each of the five matched titles clears one table: recent_live,
							// recent_movie, recent_series, movie_seek and epi_seek, in that order
							// of checks.
							clearDataActivity.clearTable("recent_live", clearDataActivity.getResources().getString(2131886216));
						}
					} else if (clearOption.title.equals(clearDataActivity.getResources().getString(2131886218))) {
						if (Boolean.TRUE.equals(clearDataActivity.isDataOption)) {
							Toasty.makeText(clearDataActivity, clearDataActivity.getResources().getString(2131886120), 2);
						} else {
							clearDataActivity.isDataOption = true;
							clearDataActivity.clearTable("recent_movie", clearDataActivity.getResources().getString(2131886218));
						}
					} else if (clearOption.title.equals(clearDataActivity.getResources().getString(2131886221))) {
						if (Boolean.TRUE.equals(clearDataActivity.isHistoryOption)) {
							Toasty.makeText(clearDataActivity, clearDataActivity.getResources().getString(2131886120), 2);
						} else {
							clearDataActivity.isHistoryOption = true;
							clearDataActivity.clearTable("recent_series", clearDataActivity.getResources().getString(2131886221));
						}
					} else if (clearOption.title.equals(clearDataActivity.getResources().getString(2131886220))) {
						if (Boolean.TRUE.equals(clearDataActivity.isFavoriteOption)) {
							Toasty.makeText(clearDataActivity, clearDataActivity.getResources().getString(2131886120), 2);
						} else {
							clearDataActivity.isFavoriteOption = true;
							clearDataActivity.clearTable("movie_seek", clearDataActivity.getResources().getString(2131886220));
						}
					} else if (clearOption.title.equals(clearDataActivity.getResources().getString(2131886219))) {
						if (Boolean.TRUE.equals(clearDataActivity.isAllOption)) {
							Toasty.makeText(clearDataActivity, clearDataActivity.getResources().getString(2131886120), 2);
						} else {
							clearDataActivity.isAllOption = true;
							clearDataActivity.clearTable("epi_seek", clearDataActivity.getResources().getString(2131886219));
						}
					} else {
						// Any title that matches none of the five is treated as the cache option:
						// the text exactly 0 MB gets a message, and any other size starts
						// CacheSizeTask with code 7.
						if (clearDataActivity.cacheSizeText.equals("0 MB")) {
							Toasty.makeText(clearDataActivity, clearDataActivity.getResources().getString(2131886120), 2);
						} else {
							new CacheSizeTask(clearDataActivity, 7).execute();
						}
					}
				}
				break;

			case 12:
				// Context=GridAdapter, Arg0=GridItemHolder
				GridAdapter adapter8 = (GridAdapter) target;
				GridItemHolder holder5 = (GridItemHolder) payload;
				int position6 = holder5.getBindingAdapterPosition();
				DownloadCallback download = (DownloadCallback) adapter8.items.get(position6);
				int position8 = holder5.getBindingAdapterPosition();
				// The download activity is the target of the adapter's listener; the name and URL
				// are then read from its list, not from adapter8.items.
				DownloadActivity downloadActivity = (DownloadActivity) adapter8.listener.target;
				Intent videoPlayer = new Intent(downloadActivity, ExoPlayerActivity.class);
				// The player_type extra tells ExoPlayerActivity which mode to use: download here,
				// single in the catch-up branch.
				videoPlayer.putExtra("player_type", "download");
				// Name and URL come from the activity's downloadList at the holder position, not
				// from adapter8.items, so both lists must share the same order.
				videoPlayer.putExtra("video_name", ((DownloadCallback) downloadActivity.downloadList.get(position8)).name);
				videoPlayer.putExtra("video_url", ((DownloadCallback) downloadActivity.downloadList.get(position8)).url);
				downloadActivity.startActivity(videoPlayer);
				break;

			case 13:
				// Context=EpisodeAdapter, Arg0=SeriesViewHolder
				EpisodeAdapter adapter9 = (EpisodeAdapter) target;
				SeriesViewHolder holder6 = (SeriesViewHolder) payload;
				int position7s = holder6.getBindingAdapterPosition();
				RecentItem episode = (RecentItem) adapter9.items.get(position7s);
				int position9 = holder6.getBindingAdapterPosition();
				// Only the position goes on, through the episode listener on the activity reached
				// via adapter9.listener.
				adapter9.listener.activity.episodeListener.onEpisodeClick(position9);
				break;

			case 14:
				// Context=MultiViewAdapter, Arg0=CardViewHolder
				MultiViewAdapter adapter10 = (MultiViewAdapter) target;
				CardViewHolder holder7 = (CardViewHolder) payload;
				// Any exception, including a listener that is not an ExoRef, is told with a toast.
				// The highlight is then left unchanged.
				try {
					ExoRef videoRef = (ExoRef) adapter10.listener;
					int position11 = holder7.getBindingAdapterPosition();
					ExoPlayerActivity videoActivity = videoRef.activity;
					// Same order as case 10: the static videoPosition is written, then playVideo
					// runs, then the highlight moves.
					ApiConstants.videoPosition = position11;
					videoActivity.playVideo();

					adapter10.selectedPosition = holder7.getBindingAdapterPosition();
					adapter10.notifyDataSetChanged();
				} catch (Exception e) {
					Toasty.makeText(v.getContext(), "Unexpected error", Toast.LENGTH_SHORT);
				}
				break;

			case 15:
				// Context=MovieCardAdapter, Arg0=MovieCardViewHolder
				MovieCardAdapter adapter11 = (MovieCardAdapter) target;
				MovieCardViewHolder holder8 = (MovieCardViewHolder) payload;
				int position10 = holder8.getBindingAdapterPosition();
				MovieItem movie = (MovieItem) adapter11.items.get(position10);
				int position12 = holder8.getBindingAdapterPosition();
				((PositionListener) adapter11.listener).onPositionSelected(position12);
				break;

			case 16:
				// Context=MediaAdapter, Arg0=ChannelViewHolder
				MediaAdapter adapter12 = (MediaAdapter) target;
				ChannelViewHolder holder9 = (ChannelViewHolder) payload;
				int position11s = holder9.getBindingAdapterPosition();
				CastMember castMember = (CastMember) adapter12.items.get(position11s);
				int position13 = holder9.getBindingAdapterPosition();
				// This handler keeps the details activity as target and the cast list as payload,
				// so one object gives both the Context for the toast and the names.
				ListClickHandler castHandler = (ListClickHandler) adapter12.handler;
				DetailsMovieActivity movieDetails = (DetailsMovieActivity) castHandler.target;
				// The name is read from the handler's payload list at the holder position, so that
				// list must line up with adapter12.items.
				Toast.makeText(movieDetails, ((CastMember) ((ArrayList<?>) castHandler.payload).get(position13)).name, Toast.LENGTH_SHORT).show();
				break;

			case 17:
				// Context=MediaAdapter, Arg0=InfoViewHolder
				MediaAdapter adapter13 = (MediaAdapter) target;
				InfoViewHolder holder10 = (InfoViewHolder) payload;
				int position14 = holder10.getBindingAdapterPosition();
				ActionDispatcher notificationHandler = (ActionDispatcher) adapter13.handler;
				NotificationsActivity notificationsActivity = (NotificationsActivity) notificationHandler.target;
				// The web intent carries no extras; the clicked index is left only in the static
				// notificationPosition.
				ApiConstants.notificationPosition = position14;
				Intent webIntent = new Intent(notificationsActivity, NotificationsWebActivity.class);
				notificationsActivity.startActivity(webIntent);
				break;

			case 18:
				// Context=PosterAdapter2, Arg0=ImageCardViewHolder
				PosterAdapter2 adapter14 = (PosterAdapter2) target;
				ImageCardViewHolder holder11 = (ImageCardViewHolder) payload;
				int position13s = holder11.getBindingAdapterPosition();
				ChannelItem item1 = (ChannelItem) adapter14.items.get(position13s);
				int position15 = holder11.getBindingAdapterPosition();
				RadioActivity radioActivity = (RadioActivity) adapter14.listener.target;
				// The position is stored, then the shared radioList is emptied and refilled from
				// the activity's list, so index radioPosition refers to the activity's current
				// order when playRadio runs.
				ApiConstants.radioPosition = position15;
				// The isEmpty check only skips clear on an empty list; the result after addAll is
				// the same either way.
				if (!ApiConstants.radioList.isEmpty()) {
					ApiConstants.radioList.clear();
				}
				ApiConstants.radioList.addAll(radioActivity.radioList);
				radioActivity.playRadio();
				break;

			case 19:
				// Context=PosterAdapter3, Arg0=RadioHolder
				PosterAdapter3 adapter15 = (PosterAdapter3) target;
				RadioHolder holder12 = (RadioHolder) payload;
				int position14s = holder12.getBindingAdapterPosition();
				app.model.OptionItem option = (app.model.OptionItem) adapter15.items.get(position14s);
				// The option's id becomes columnWidth and all rows rebind; case 26 later reads
				// this same columnWidth from a PosterAdapter3 payload.
				adapter15.columnWidth = option.id;
				adapter15.notifyDataSetChanged();
				break;

			case 20:
				// Context=MultiViewAdapter, Arg0=TitleLayoutHolder
				MultiViewAdapter adapter16 = (MultiViewAdapter) target;
				TitleLayoutHolder holder13 = (TitleLayoutHolder) payload;
				int position15s = holder13.getBindingAdapterPosition();
				EpisodeItem season = (EpisodeItem) adapter16.items.get(position15s);
				// Rows whose id is the string 0 ignore clicks, with no reload and no highlight
				// change.
				if (!season.id.equals("0")) {
					EpisodeItem selectedEpisode = (EpisodeItem) adapter16.items.get(holder13.getBindingAdapterPosition());
					// The same holder value indexes adapter16.items and seriesDetails.seasonList, so both
					// must list seasons in the same order.
					int seasonPosition = holder13.getBindingAdapterPosition();
					DetailsSeriesActivity seriesDetails = ((EpisodeClickHandler) adapter16.listener).activity;
					EpisodeItem currentItem = (EpisodeItem) seriesDetails.seasonList.get(seasonPosition);
					// seasonId must be set before loadSeasonEpisodes runs, and the highlight moves
					// only after loading has been started.
					seriesDetails.seasonId = currentItem.id;
					seriesDetails.loadSeasonEpisodes();

					adapter16.selectedPosition = holder13.getBindingAdapterPosition();
					adapter16.notifyDataSetChanged();
				}
				break;

			case 21:
				// Context=MediaAdapter, Arg0=IconRowHolder
				MediaAdapter adapter17 = (MediaAdapter) target;
				IconRowHolder holder14 = (IconRowHolder) payload;
				int position16 = holder14.getBindingAdapterPosition();
				PlayerItem player = (PlayerItem) adapter17.items.get(position16);
				int position17 = holder14.getBindingAdapterPosition();
				ListClickHandler playerHandler = (ListClickHandler) adapter17.handler;
				SelectPlayerActivity selectPlayer = (SelectPlayerActivity) playerHandler.target;
				// The chosen entry is read from the handler's payload list, not from
				// adapter17.items, so the two must line up by position.
				PlayerItem playerItem = (PlayerItem) ((ArrayList<?>) playerHandler.payload).get(position17);

				// A null name does nothing; otherwise the name is matched against string
				// resources, and every match except download and exit opens its screen with
				// FLAG_ACTIVITY_CLEAR_TOP and then finishes this selection screen.
				if (playerItem.name != null) {
					if (playerItem.name.equals(selectPlayer.getString(2131886408))) {
						// OPEN XTREAM PLAYER
						Intent intent = new Intent(selectPlayer, SignInActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// Xtream and stream both open SignInActivity and differ only in this from
						// extra; the other screens get an empty string.
						intent.putExtra("from", "xtream");
						selectPlayer.startActivity(intent);
						selectPlayer.finish();
					} else if (playerItem.name.equals(selectPlayer.getString(2131886080))) {
						// OPEN STREAM PLAYER
						Intent intent = new Intent(selectPlayer, SignInActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("from", "stream");
						selectPlayer.startActivity(intent);
						selectPlayer.finish();
					} else if (playerItem.name.equals(selectPlayer.getString(2131886428))) {
						// OPEN PLAYLIST PLAYER
						Intent intent = new Intent(selectPlayer, AddPlaylistActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("from", "");
						selectPlayer.startActivity(intent);
						selectPlayer.finish();
					} else if (playerItem.name.equals(selectPlayer.getString(2131886407))) {
						// OPEN DEVICE PLAYER
						Intent intent = new Intent(selectPlayer, SignInDeviceActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("from", "");
						selectPlayer.startActivity(intent);
						selectPlayer.finish();
					} else if (playerItem.name.equals(selectPlayer.getString(2131886606))) {
						// OPEN SINGLE URL PLAYER
						Intent intent = new Intent(selectPlayer, AddSingleURLActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("from", "");
						selectPlayer.startActivity(intent);
						selectPlayer.finish();
					} else if (playerItem.name.equals(selectPlayer.getString(2131886395))) {
						// OPEN MULTI USER
						Intent intent = new Intent(selectPlayer, UsersListActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("from", "");
						selectPlayer.startActivity(intent);
						selectPlayer.finish();
					} else if (playerItem.name.equals(selectPlayer.getString(2131886081))) {
						// OPEN DOWNLOAD
						selectPlayer.startActivity(new Intent(selectPlayer, DownloadActivity.class));
					} else if (playerItem.name.equals(selectPlayer.getString(2131886082))) {
						// OPEN LOCAL VIDEO PLAYER
						new AnalyticsTracker(selectPlayer);
						// login_type is set to videos in the app's private preferences before the
						// local storage screen is started.
						SharedPreferences sharedPreferences = selectPlayer.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE);
						SharedPreferences.Editor loginEditor = sharedPreferences.edit();
						loginEditor.putString("login_type", "videos");
						loginEditor.apply();

						Intent intent = new Intent(selectPlayer, LocalStorageActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("from", "");
						selectPlayer.startActivity(intent);
						selectPlayer.finish();
					} else if (playerItem.name.equals(selectPlayer.getString(2131886406))) {
						// OPEN ACTIVATION CODE
						Intent intent = new Intent(selectPlayer, SignInCodeActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("from", "");
						selectPlayer.startActivity(intent);
						selectPlayer.finish();
					} else if (playerItem.name.equals(selectPlayer.getString(lantevik.streambox.R.string.exit_app))) {
						// Exit only shows the dialog; this screen is neither finished nor sent
						// anywhere here.
						DialogHolder.showExitDialog(selectPlayer);
					}
				}
				break;

			case 22:
				// Context=MovieCardAdapter, Arg0=PosterHolder
				MovieCardAdapter adapter18 = (MovieCardAdapter) target;
				PosterHolder holder15 = (PosterHolder) payload;
				int position18 = holder15.getBindingAdapterPosition();
				ChannelItem2 seriesItem = (ChannelItem2) adapter18.items.get(position18);
				int position20 = holder15.getBindingAdapterPosition();
				((OnItemSelectListener) adapter18.listener).onPositionSelected(position20);
				break;

			case 23:
				// Context=MultiViewAdapter, Arg0=IconTextHolder
				MultiViewAdapter adapter19 = (MultiViewAdapter) target;
				IconTextHolder holder16 = (IconTextHolder) payload;
				int position21 = holder16.getBindingAdapterPosition();
				DnsItem item3 = (DnsItem) adapter19.items.get(position21);
				int position19 = holder16.getBindingAdapterPosition();
				// The sign-in activity is reached through the adapter's context field, which must
				// be an ActionDispatcher whose target is that activity.
				SignInActivity signInActivity = (SignInActivity) ((ActionDispatcher) adapter19.context).target;
				// The port is cleared only when the form is already hidden and row 0 is clicked:
				// clicking row 0 twice hides the form and keeps the port the first time, then
				// clears it the second time.
				if (signInActivity.formLayout.getVisibility() == View.GONE && position19 == 0) {
					signInActivity.portInput.setText("");
				}

				signInActivity.formLayout.setVisibility(View.GONE);
				// The highlight is applied to the activity's dnsAdapter field rather than through
				// adapter19.
				MultiViewAdapter dnsAdapter = signInActivity.dnsAdapter;
				// databaseOrTvBox is forced on, and the clicked row becomes the selection before the list
				// rebinds.
				dnsAdapter.databaseOrTvBox = Boolean.TRUE;
				dnsAdapter.selectedPosition = position19;
				dnsAdapter.notifyDataSetChanged();
				break;

			case 24:
				// Context=MultiViewAdapter, Arg0=ChannelHolder
				MultiViewAdapter adapter20 = (MultiViewAdapter) target;
				ChannelHolder holder17 = (ChannelHolder) payload;
				int position15i = holder17.getBindingAdapterPosition();
				EpisodeItem item4 = (EpisodeItem) adapter20.items.get(position15i);
				// As in case 20, rows whose id is the string 0 ignore clicks.
				if (!item4.id.equals("0")) {
					EpisodeItem selectedItem1 = (EpisodeItem) adapter20.items.get(holder17.getBindingAdapterPosition());
					int position22 = holder17.getBindingAdapterPosition();
					CatchUpEpgActivity epgActivity = ((ActivityHolder) adapter20.listener).activity;
					// The entry is taken from the activity's catchUpList at the holder position,
					// so that list must share the order of adapter20.items.
					EpisodeItem episodeItem = (EpisodeItem) epgActivity.catchUpList.get(position22);
					// Recording is started before the highlight moves; the task gets the activity
					// and the chosen entry.
					new ProgramRecorder(epgActivity, episodeItem).execute();

					adapter20.selectedPosition = holder17.getBindingAdapterPosition();
					adapter20.notifyDataSetChanged();
				}
				break;

			case 25:
				// Context=MediaAdapter, Arg0=EmptyViewHolder
				MediaAdapter adapter21 = (MediaAdapter) target;
				EmptyViewHolder holder18 = (EmptyViewHolder) payload;
				int position23 = holder18.getBindingAdapterPosition();
				GalleryActivity galleryActivity = (GalleryActivity) ((ActionDispatcher) adapter21.handler).target;
				// The image path comes from the activity's galleryList at the holder position; an
				// empty path, or an activity that is finishing, opens no dialog.
				String imageUrl = ((GalleryItem) galleryActivity.galleryList.get(position23)).path;
				if (!galleryActivity.isFinishing() && !imageUrl.isEmpty()) {
					if (DialogHolder.dialog != null) {
						DialogHolder.dialog = null;
					}

					// The new dialog is kept in the static DialogHolder.dialog, replacing any
					// reference that was stored there before.
					DialogHolder.dialog = new Dialog(galleryActivity);
					DialogHolder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					DialogHolder.dialog.setContentView(2131558528);
					ImageHelperView imagePopup = DialogHolder.dialog.findViewById(2131362305);
					ProgressBar progressBar = DialogHolder.dialog.findViewById(2131362571);
					// The stored path is appended to a fixed base image URL; Picasso loads the
					// result into the popup view and hands the progress bar to ImageLoadCallback
					// with code 12.
					Picasso.get().load("https://image.tmdb.org/t/p/original".concat(imageUrl)).into(imagePopup, new ImageLoadCallback(progressBar, 12));
					// The two dialog buttons get DialogAction codes 20 and 21.
					DialogHolder.dialog.findViewById(2131362222).setOnClickListener(new DialogAction(20));

					DialogHolder.dialog.findViewById(2131362658).setOnClickListener(new DialogAction(21));

					DialogStyler.setWindowBackground(DialogHolder.dialog, android.R.color.transparent);
					// The window animation is set before show() so that it applies when the dialog
					// opens.
					DialogHolder.dialog.getWindow().getAttributes().windowAnimations = 2131952843;
					DialogHolder.dialog.show();
					Window window = DialogHolder.dialog.getWindow();
					if (window != null) {
						// The size is set after show() to make the dialog fill the screen; a null
						// window leaves the default size.
						window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
					}
				}
				break;

			case 26:
				// Context=ChannelFilter, Arg0=PosterAdapter3
				int columnWidth = ((PosterAdapter3) payload).columnWidth;
				ChannelFilter channelFilter = (ChannelFilter) target;
				channelFilter.apply(columnWidth);
				DialogHolder.refresh();
				break;

			default:
				// Context=PlayToggleListener, Arg0=ImageView
				PlayToggleListener toggle = (PlayToggleListener) target;
				// The tracker's last state decides the action, not the icon currently shown, so
				// the icon always follows the tracked state after a click.
				PlayerConstants.PlayerState playerState = toggle.tracker.getState();
				ImageView imageView = (ImageView) payload;
				YouTubePlayer youTubePlayer = toggle.player;
				// A PLAYING tracker state swaps the icon and sends pause. Every other state
				// sends play.
				if (playerState == PlayerConstants.PlayerState.PLAYING) {
					imageView.setImageResource(2131231448);
					youTubePlayer.pause();
				} else {
					imageView.setImageResource(2131231442);
					youTubePlayer.play();
				}
				break;
		}
	}

	public ClickDispatcher(RecyclerView.Adapter adapter, Serializable serializable, RecyclerView.ViewHolder holder, int type) {
		// The adapter becomes the target and the holder the payload, matching the adapter branches
		// that cast target to the adapter and payload to the holder.
		this.type = type;
		this.target = adapter;
		this.payload = holder;
	}
}
