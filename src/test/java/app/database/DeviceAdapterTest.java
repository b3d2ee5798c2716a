package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.helper.ConfigHelper;
import app.item.DnsItem;
import app.model.LoginRequest;

@RunWith(RobolectricTestRunner.class)
public class DeviceAdapterTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedUserIsWrittenReadAndRemoved() {
        DeviceAdapter db = new DeviceAdapter(context);
        String id = db.addToUserDatabase(new LoginRequest("", "bob", "pw", "http://127.0.0.1/", "8080", "xui"));
        db.addToUserDatabase(new LoginRequest("", "Home", "Home", "Home", "http://127.0.0.1:8080/list.m3u", "playlist"));

        ArrayList<LoginRequest> users = new DeviceAdapter(context).getUsers();
        assertEquals(2, users.size());
        LoginRequest bob = users.get(1);
        assertEquals(id, bob.id);
        assertEquals("bob", bob.user);
        assertEquals("pw", bob.password);
        assertEquals("xui", bob.type);
        // the login goes to the server with its port
        assertEquals("http://127.0.0.1:8080", bob.url);
        assertEquals("Home", users.get(0).label);
        assertEquals("http://127.0.0.1:8080/list.m3u", users.get(0).url);

        db.remove(id);
        assertEquals(1, db.getUsers().size());
        db.close();
    }

    @Test
    public void dnsEntryIsReadFromItsOwnTable() {
        DeviceAdapter db = new DeviceAdapter(context);
        db.addDns("tbl_dns_xui", "Main", "http://127.0.0.1:8080/");

        ArrayList<DnsItem> xui = db.getDnsList("tbl_dns_xui");
        assertEquals(1, xui.size());
        assertEquals("Main", xui.get(0).title);
        assertEquals("http://127.0.0.1:8080/", xui.get(0).url);
        assertTrue(db.getDnsList("tbl_dns_stream").isEmpty());
        db.close();
    }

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
