// Stand-in for media3-ui PlayerControlView.SettingViewHolder (library internal; compile-only).
package media3;

public class SettingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public androidx.recyclerview.widget.RecyclerView.Adapter bindingAdapter;
    public Recycler ownerRecyclerView;
    public PlayerControlView controlView;

    public SettingViewHolder(android.view.View itemView) {
        super(itemView);
    }

    // Stand-in for RecyclerView with its package-private adapter-position lookup as R8 kept it.
    public static class Recycler extends androidx.recyclerview.widget.RecyclerView {
        public Recycler(android.content.Context context) {
            super(context);
        }

        public int getAdapterPositionInRecyclerView(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
            return -1;
        }
    }
}
