// Stand-in for media3-ui PlayerControlView (library internal; not served here; compile-only).
package I1;

public class v_2 extends android.widget.FrameLayout {
    public boolean D0;
    public androidx.media3.common.Player B0;
    public Settings x = new Settings();
    public android.widget.PopupWindow C;
    public android.view.View R;
    public androidx.recyclerview.widget.RecyclerView.Adapter y;
    public androidx.recyclerview.widget.RecyclerView.Adapter A;

    public v_2(android.content.Context context) {
        super(context);
    }

    public void k(boolean fullscreen) {
    }

    public void d(androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
    }

    // Stand-in for PlayerControlView.SettingsAdapter (its sub-texts array).
    public static class Settings {
        public Object c = new String[2];
    }
}
