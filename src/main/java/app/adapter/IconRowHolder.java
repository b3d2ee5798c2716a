/*
 * View holder for a row with a title, two icons and a LinearLayout action row, each found once by
 * id when the holder is built.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import lantevik.streambox.R;
import androidx.recyclerview.widget.RecyclerView;

public final class IconRowHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final LinearLayout actionRow;

    /**
     * Each lookup assumes the inflated layout contains that id; findViewById returns null for a
     * missing id, which leaves that field null.
     */
    public IconRowHolder(@NonNull View view) {
        super(view);
        title = view.findViewById(R.id.txt_plan);
        primaryIcon = view.findViewById(R.id.img_check);
        secondaryIcon = view.findViewById(R.id.img_arrow);
        actionRow = view.findViewById(R.id.ll_single_stream);
    }
}
