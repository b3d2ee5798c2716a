// Stand-in for media3-ui PlayerControlView.SettingViewHolder (library internal; compile-only).
package I1;

public class q_2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public androidx.recyclerview.widget.RecyclerView.Adapter s;
    public Recycler r;
    public v_2 x;

    public q_2(android.view.View itemView) {
        super(itemView);
    }

    // Stand-in for RecyclerView with its package-private adapter-position lookup as R8 kept it.
    public static class Recycler extends androidx.recyclerview.widget.RecyclerView {
        public Recycler(android.content.Context context) {
            super(context);
        }

        public int J(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
            return -1;
        }
    }
}
