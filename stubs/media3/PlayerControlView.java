// Stand-in for media3-ui PlayerControlView with the private members the click cases reach (library internal; compile-only).
package media3;

public class PlayerControlView extends android.widget.FrameLayout {
    public boolean isFullscreen;
    public androidx.media3.common.Player player;
    public SettingsAdapter settingsAdapter = new SettingsAdapter();
    public android.widget.PopupWindow settingsWindow;
    public android.view.View settingsButton;
    public androidx.recyclerview.widget.RecyclerView.Adapter playbackSpeedAdapter;
    public androidx.recyclerview.widget.RecyclerView.Adapter audioTrackSelectionAdapter;

    public PlayerControlView(android.content.Context context) {
        super(context);
    }

    public void updateIsFullscreen(boolean fullscreen) {
    }

    public void displaySettingsWindow(androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
    }

    // Stand-in for PlayerControlView.SettingsAdapter (its sub-texts array).
    public static class SettingsAdapter {
        public Object subTexts = new String[2];
    }
}
