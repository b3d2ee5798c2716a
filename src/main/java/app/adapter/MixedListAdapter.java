/*
 * One adapter class with three display modes, fixed by which constructor is used. Mode 0 shows
 * program-guide entries in EpisodeHolder rows. Mode 1 shows categories with a checked or unchecked
 * icon, based on a set of selected ids. Mode 2 shows users whose rows start a login through
 * ItemClickListener. The untyped extra and context fields hold different objects per mode, so
 * every read casts them according to mode.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;

import java.util.ArrayList;
import java.util.HashSet;

import app.clicks.ClickDispatcher;
import click.EpgListener;
import app.player.ActionDispatcher;
import app.item.CategoryItem;
import app.item.EpgProgram;
import app.item.UserItem;
import lantevik.streambox.R;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ViewInflater;

public final class MixedListAdapter extends RecyclerView.Adapter {

    /**
     * Set once by the constructor to 0, 1 or 2; onCreateViewHolder and onBindViewHolder both
     * switch on it, so the holder casts match.
     */
    public final int mode;
    public final ArrayList items;
    /**
     * Holds a Boolean time-format flag in mode 0, a HashSet of selected Integer ids in mode 1, and
     * the ActionDispatcher in mode 2.
     */
    public final Object extra;
    /**
     * Holds the EpgListener in mode 0, the ActionDispatcher in mode 1, and the Context used for
     * string lookup in mode 2.
     */
    public final Object context;

    public MixedListAdapter(Boolean use24Hour, ArrayList items, EpgListener epgListener) {
        this.mode = 0;
        this.items = items;
        this.context = epgListener;
        this.extra = use24Hour;
    }

    /**
     * Parses a comma-separated id string into the selected set. For example, " 3, ,x,12" yields
     * {3, 12}: the blank part is skipped and "x" is dropped by the caught NumberFormatException. A
     * null or empty string leaves the set empty.
     */
    public MixedListAdapter(ArrayList items, String selectedIds, ActionDispatcher dispatcher) {
        this.mode = 1;
        extra = new HashSet<Integer>();
        this.items = items;
        this.context = dispatcher;

        if (!TextUtils.isEmpty(selectedIds)) {
            String[] split = selectedIds.split(",");
            for (String part : split) {
                try {
                    if (!part.trim().isEmpty()) {
                        ((HashSet)extra).add(Integer.parseInt(part.trim()));
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
    }

    public MixedListAdapter(Context context, ArrayList items, ActionDispatcher dispatcher) {
        this.mode = 2;
        this.items = items;
        this.extra = dispatcher;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0 :
                return this.items.size();
            case 1 :
                return this.items.size();
            default :
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0 :
            {
                EpisodeHolder holder = (EpisodeHolder) viewHolder;
                EpgProgram program = (EpgProgram) items.get(position);
                holder.title.setText(EncrypterUtils.decodeBase64(program.title));
                // Both ends are formatted with the Boolean held in extra, then joined as "start -
                // stop".
                String start = FormatUtils.getTimestamp(program.start, (Boolean)extra);
                String stop = FormatUtils.getTimestamp(program.end, (Boolean)extra);
                String timeRange = start + " - " + stop;
                holder.duration.setText(timeRange);
                int isNow = program.nowPlaying;
                // When nowPlaying is 1 the date view shows and status hides; any other value does
                // the reverse.
                holder.date.setVisibility(isNow == 1 ? View.VISIBLE : View.GONE);
                holder.status.setVisibility(isNow == 1 ? View.GONE : View.VISIBLE);
                holder.container.setOnClickListener(new ClickDispatcher(6, this, holder));
                return;
            }
            case 1:
            {
                ImageViewHolder categoryHolder = (ImageViewHolder) viewHolder;
                CategoryItem category = (CategoryItem) items.get(position);
                categoryHolder.nameText.setText(category.name);
                // An id that does not parse falls back to -1, which counts as selected only if the
                // set holds -1.
                int catId = -1;
                try {
                    catId = Integer.parseInt(category.id.trim());
                } catch (NumberFormatException e) {}
                // selected is recomputed from the set on every bind, overwriting whatever value
                // the item already had.
                category.selected = ((HashSet)extra).contains(catId);
                int iconRes = category.selected ? R.drawable.ic_check : R.drawable.ic_uncheck;
                categoryHolder.iconImage.setImageResource(iconRes);
                categoryHolder.itemLayout.setOnClickListener(new ClickAction(this, category, categoryHolder, 0));
                return;
            }
            default:
            {
                LabelViewHolder holder = (LabelViewHolder) viewHolder;
                UserItem user = (UserItem) items.get(position);
                // The label is the persona_name_string resource, a space, then the user name.
                String text = ((Context)context).getString(R.string.persona_name_string) + " " + user.userName;
                holder.labelText.setText(text);
                // Kind 1 routes the tap to ItemClickListener's login path, which reads the user
                // again by the holder's current adapter position.
                holder.itemLayout.setOnClickListener(new ItemClickListener(this, holder, position, 1));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder type depends only on mode; viewType is not read.
        switch (this.mode) {
            case 0 :
                return new EpisodeHolder(ViewInflater.inflate(viewGroup,R.layout.custom_cell_epg, viewGroup, false));
            case 1 :
                return new ImageViewHolder(ViewInflater.inflate(viewGroup,R.layout.custom_cell_category, viewGroup, false));
            default :
                return new LabelViewHolder(ViewInflater.inflate(viewGroup,R.layout.custom_cell_epg_recent, viewGroup, false));
        }
    }
}
