package lantevik.streambox.activity;

import android.Manifest;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.player.ActionDispatcher;
import app.stream2.WindowInsetsHandler;

import lantevik.streambox.R;

/**
 * Downloaded videos: after the storage permission (ActionDispatcher 12 runs StorageTask 4, which
 * lists them into downloadList and the grid), a tap plays one offline (ClickDispatcher 12). With
 * the extra "recordings" it is the recording schedule: ProgramRecorder's recordings with their state.
 */
public class DownloadActivity extends ListScreenActivity {

    public static int DEFAULT_FLAG = 0;
    public static int DEFAULT_STATE = 0;

    public final ArrayList downloadList = new ArrayList();
    public RecyclerView recyclerView;

    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> new ActionDispatcher(this, 12).onResult(granted));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(new WindowInsetsHandler(17), getIntent().getBooleanExtra("recordings", false)
                ? R.string.record_scheduler : R.string.scr_downloads);
        findViewById(R.id.screen_categories).setVisibility(android.view.View.GONE);
        recyclerView = grid(new GridLayoutManager(this, 4));
        // Android 13 on grants videos under READ_MEDIA_VIDEO only (as DetailsMovieActivity asks).
        permissionLauncher.launch(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
