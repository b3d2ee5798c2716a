package lantevik.streambox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.constants.ApiConstants;
import app.helper.ConfigHelper;
import standin.StandInServer;

/** Shared by the job tests: the stand-in server, waiting for background work, a signed-in account, screen helpers. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Base of the job tests: the stand-in server runs for each test, with the panel URLs pointed at it. */
    public abstract static class WithServer {

        protected StandInServer server;

        @Before
        public void startStandIn() throws Exception {
            server = startServer();
        }

        @After
        public void stopStandIn() {
            server.stop();
        }
    }

    /** Starts the stand-in server and points the panel URLs at it, as the launcher's config read does. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start();
        // On a device the manifest's providers start with the process; Robolectric makes them on first use only,
        // and Picasso.get() (poster adapters) needs its provider's context.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Picasso requests for other hosts (the TMDB image popup) go to the stand-in server instead.
        java.lang.reflect.Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).requestTransformer(
                r -> r.uri == null || "127.0.0.1".equals(r.uri.getHost()) ? r
                        : r.buildUpon().setUri(Uri.parse(server.base + "tmdb/images" + r.uri.getPath())).build()).build());
        ApiConstants.baseUrl = server.base;
        ApiConstants.apiUrl = server.base + "api";
        return server;
    }

    /** Runs the main looper until the condition holds (background tasks post their results to it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** As waitFor, moving the clock on by 10 ms a step: the player's own thread runs by that clock. */
    public static void waitForPlayer(BooleanSupplier condition) {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The class name of the next screen the activity starts. */
    public static String started(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    /** Creates, starts and resumes the screen with the intent. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Taps the first shown view with a click listener in the row at position. */
    public static void tap(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    private static View clickable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Measures and lays the list out on a 1920x1080 screen, so that its rows are bound. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
    }

    /** The first view of the tree (depth first) that matches, or null. */
    public static View find(View v, Predicate<View> match) {
        if (match.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the tree (depth first) of the type, or null. */
    public static <T extends View> T find(View view, Class<T> cls) {
        return cls.cast(find(view, cls::isInstance));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String uri(ExoPlayer player) {
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The latest dialog, which must be showing. */
    public static AlertDialog latestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Presses a button of the dialog and runs what it posts. */
    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored state of a signed-in account of the stand-in provider (demo/demo123). */
    public static ConfigHelper signIn(Context context, StandInServer server, String loginType) {
        ConfigHelper config = new ConfigHelper(context, 16);
        config.setLoginType(loginType);
        config.setServerUrl(server.base);
        config.setUserName("demo");
        config.editor.putString("user_pass", "demo123").putBoolean("islogged", true).apply();
        return config;
    }
}
