/*
 * The mode is fixed at construction and selects the row layout, holder type, item cast and click
 * code. selectedPosition marks one row with a highlight background, or with a visible icon for DNS
 * rows. Binding reads selectedPosition every time, so whoever changes it must also notify the
 * adapter for the old and new rows to redraw. Mode 0 differs: it installs its own tap and
 * long-press listeners and skips both the highlight and ClickDispatcher. The five-argument
 * constructor is the general one, and the three-argument one derives the TV-box flag for the DNS
 * list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.clicks.ClickDispatcher;
import app.item.ChannelItem;
import app.item.DnsItem;
import app.item.EpisodeItem;
import app.item.RecentItem;
import app.model.LoginRequest;
import app.player.ActionDispatcher;
import lantevik.streambox.R;

/**
 * A list with one highlighted row, by mode: 0 saved users (LoginRequest; tap CallbackClickListener,
 * long press asks to remove it from the DeviceAdapter in databaseOrTvBox), 1 DNS entries (DnsItem; CD 23),
 * 2 EPG categories (ChannelItem; CD 9), 3 live channels (ChannelItem; CD 10), 4 videos
 * (RecentItem; CD 14), 5 seasons (EpisodeItem; CD 20), 6 catch-up programmes (EpisodeItem; CD 24).
 * context, listener and databaseOrTvBox hold what the mode's click handler reads.
 */
public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed by mode together with CLICKS. Modes 3 and 4 share row_card and modes 5 and 6 share
     * row_category_name, but each mode builds its own holder type.
     */
    private static final int[] LAYOUTS = {R.layout.row_users, R.layout.row_dns, R.layout.row_banner, R.layout.row_card,
            R.layout.row_card, R.layout.row_category_name, R.layout.row_category_name};
    /**
     * Entry 0 is never read, because mode 0 returns before a dispatcher is attached.
     */
    private static final int[] CLICKS = {0, 23, 9, 10, 14, 20, 24};
    public final ArrayList items;
    public final Object listener;
    public final Object context;
    /**
     * Unlike the other fields, this one is not final. The DNS constructor stores the Boolean from
     * isTvBox here.
     */
    public Object databaseOrTvBox;
    /**
     * A value of -1 highlights nothing, because no adapter position equals it.
     */
    public int selectedPosition = -1;
    public final int mode;

    /** The DNS list of the sign-in screen: the dispatcher stands for the screen. */
    public MultiViewAdapter(Context context, ArrayList items, ActionDispatcher dispatcher) {
        // The dispatcher serves as both context and listener, the TV-box flag fills
        // databaseOrTvBox, and the mode is fixed at 1.
        this(dispatcher, items, dispatcher, DeviceUtils.isTvBox(context), 1);
    }

    public MultiViewAdapter(Object context, ArrayList items, Object listener, Object databaseOrTvBox, int mode) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.databaseOrTvBox = databaseOrTvBox;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so each adapter instance inflates the one layout of its mode.
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[mode], parent, false);
        switch (mode) {
            case 0:
                return new ChannelViewHolder2(view);
            case 1:
                return new IconTextHolder(view);
            case 2:
                return new BannerViewHolder(view);
            case 3:
                return new LiveItemHolder(view);
            case 4:
                // The mode 4 card views are looked up here rather than in the holder's
                // constructor.
                CardViewHolder card = new CardViewHolder(view);
                card.container = view.findViewById(R.id.row_container);
                card.poster = view.findViewById(R.id.row_image);
                card.title = view.findViewById(R.id.row_title);
                card.subtitle = view.findViewById(R.id.row_subtitle);
                return card;
            case 5:
                return new TitleLayoutHolder(view);
            default:
                return new ChannelHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Computed for every mode, but only modes 1 to 6 use it.
        boolean selected = position == selectedPosition;
        View row;
        switch (mode) {
            case 0:
                ChannelViewHolder2 user = (ChannelViewHolder2) holder;
                LoginRequest request = (LoginRequest) item;
                // A login of type "playlist" shows its label; any other type shows request.user.
                user.titleText.setText("playlist".equals(request.type) ? request.label : request.user);
                user.subtitleText.setText(request.type);
                user.infoText.setText(request.url);
                user.rootLayout.setOnClickListener(new CallbackClickListener(this, user, 0));
                user.rootLayout.setOnLongClickListener(new ItemLongClickListener(this, user, 0));
                // Returning here keeps mode 0 rows on their own listeners, with no selection
                // background and no ClickDispatcher.
                return;
            case 1:
                IconTextHolder dns = (IconTextHolder) holder;
                dns.label.setText(((DnsItem) item).title);
                // INVISIBLE rather than GONE keeps the icon's space, so labels stay aligned
                // whether or not a row is selected.
                dns.icon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                row = dns.row;
                break;
            case 2:
                BannerViewHolder banner = (BannerViewHolder) holder;
                banner.titleText.setText(((ChannelItem) item).name);
                MediaAdapter.load(banner.posterImage, ((ChannelItem) item).icon);
                row = banner.itemLayout;
                break;
            case 3:
                LiveItemHolder live = (LiveItemHolder) holder;
                live.title.setText(((ChannelItem) item).name);
                // The number is the one-based position, not a value from the item; position 0
                // shows "1".
                live.subtitle.setText(String.valueOf(position + 1));
                MediaAdapter.load(live.poster, ((ChannelItem) item).icon);
                row = live.container;
                break;
            case 4:
                CardViewHolder card = (CardViewHolder) holder;
                card.title.setText(((RecentItem) item).title);
                card.subtitle.setText(((RecentItem) item).subtitle);
                MediaAdapter.load(card.poster, ((RecentItem) item).cover);
                row = card.container;
                break;
            case 5:
                TitleLayoutHolder season = (TitleLayoutHolder) holder;
                season.title.setText(((EpisodeItem) item).name);
                row = season.container;
                break;
            default:
                ChannelHolder programme = (ChannelHolder) holder;
                programme.title.setText(((EpisodeItem) item).name);
                row = programme.container;
        }
        // Both branches set a background, so a recycled holder that was highlighted loses the
        // highlight when bound to another row.
        row.setBackgroundResource(selected ? R.drawable.box_select_bg : R.drawable.box_stark_bg);
        // The listener is replaced on each bind with one carrying this mode's code; for example,
        // live channels get 10.
        row.setOnClickListener(new ClickDispatcher(CLICKS[mode], this, holder));
    }
}
