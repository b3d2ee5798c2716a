/*
 * View holder for a stream row with a name, a URL line, a poster image and its LinearLayout row,
 * all found once by id. ItemClickListener and ItemLongClickListener cast their holders to this
 * type on their GenericAdapter paths.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.material.ImageHelperView;

import lantevik.streambox.R;
import androidx.recyclerview.widget.RecyclerView;

public final class StreamHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView subtitle;
    public final ImageHelperView poster;
    public final LinearLayout row;

    public StreamHolder(@NonNull View v) {
        super(v);
        title = v.findViewById(R.id.txt_stream_name);
        subtitle = v.findViewById(R.id.txt_stream_url);
        poster = v.findViewById(R.id.img_stream);
        row = v.findViewById(R.id.ll_stream);
    }
}
