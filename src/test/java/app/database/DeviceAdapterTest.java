/*
 * Checks with Robolectric that favourites are scoped to the current user. An item saved while user
 * "1" is current is found, and after ConfigHelper switches the current id to "2" the same lookup
 * on the same adapter finds nothing.
 */
package app.database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helper.ConfigHelper;

@RunWith(RobolectricTestRunner.class)
public class DeviceAdapterTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void favouritesBelongToTheCurrentUser() {
        DeviceAdapter db = new DeviceAdapter(context);
        new ConfigHelper(context, 16).setCurrentUserId("1");
        db.insertItem("fav_series", new app.item.ChannelItem2("Show", "42", "", "5"), 0);
        assertTrue(db.checkExists("fav_series", "42"));

        new ConfigHelper(context, 16).setCurrentUserId("2");
        assertFalse(db.checkExists("fav_series", "42"));
        db.close();
    }
}
