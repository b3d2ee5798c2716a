package lantevik.streambox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.squareup.picasso.Picasso;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.constants.ApiConstants;
import app.helper.ConfigHelper;
import standin.StandInServer;

/** Shared by the job tests: the stand-in server, waiting for background work, a signed-in account. */
public final class TestSupport {

    private TestSupport() {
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

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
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
