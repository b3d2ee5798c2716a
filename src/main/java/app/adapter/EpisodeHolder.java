/*
 * View holder for a program-guide row that resolves its title, time range, two status views and
 * container once, when it is built. MixedListAdapter in mode 0 fills it: duration gets the time
 * range, and date and status are toggled so that only one of them is visible.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import lantevik.streambox.R;
import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView duration;
    public final TextView date;
    public final TextView status;
    public final RelativeLayout container;

    public EpisodeHolder(@NonNull View v) {
        super(v);
        title = v.findViewById(R.id.txt_title);
        duration = v.findViewById(R.id.txt_timeStart);
        // This view is found by a raw resource number rather than an R constant.
        date = v.findViewById(2131362827);
        status = v.findViewById(R.id.txt_status);
        container = v.findViewById(R.id.rl_epg);
    }
}
