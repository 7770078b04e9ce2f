/*
 * Base for the Robolectric tests that drive real screens against a fake IR transmitter and the
 * app's SQLite database. Before each test, registerIr binds ir as the consumer IR binder service,
 * so transmissions made by the screens are recorded in ir.sent. Tests seed rows with store and
 * saveMenu through one lazily opened DbHelper and open screens with brand and device extras. They
 * then read the next started intent, the pager's tab titles and the current page's views, while
 * click and idle drain the main looper so posted work finishes before assertions.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.IConsumerIrService;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.altano.samsunguniversalremotecontrol.data.DbHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

import ir.FakeIrBlaster;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final FakeIrBlaster ir = new FakeIrBlaster();
    Context ctx;
    private DbHelper helper;

    @Before
    public void registerIr() {
        ctx = RuntimeEnvironment.getApplication();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, ir);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    SQLiteDatabase db() {
        // Opened once per test and reused, so store, saveMenu and count share one database.
        if (helper == null) helper = new DbHelper(ctx);
        return helper.getWritableDatabase();
    }

    /**
     * Frame and frequency are kept as the text the code screens read, e.g. "100, 200" and "38000".
     */
    void store(String title, String button, String device, String brand, String frame, String freq) {
        ContentValues v = new ContentValues();
        v.put("fragment", title);
        v.put("button_fragment", button);
        v.put("device", device);
        v.put("brand", brand);
        v.put("main_frame", frame);
        v.put("frequency", freq);
        db().insert("remote", null, v);
    }

    /**
     * Rows are inserted in argument order, so their _id values rise in that order; every row is
     * filed under device TV.
     */
    void saveMenu(String... titles) {
        for (String t : titles) {
            ContentValues v = new ContentValues();
            v.put("remote_fragment", t);
            v.put("device", "TV");
            db().insert("fragment_menu_name", null, v);
        }
    }

    /**
     * A null where counts every row of the table.
     */
    long count(String table, String where, String... args) {
        return DatabaseUtils.queryNumEntries(db(), table, where, args);
    }

    <T extends Activity> T open(Class<T> c, String brand, String device) {
        return open(new Intent(ctx, c).putExtra("STRING_I_NEED", brand).putExtra("STRING_I_NEED_FOR_DEVICES", device), c);
    }

    static <T extends Activity> T open(Intent i, Class<T> c) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Each call removes one intent from the queue of started activities and returns null when none
     * is left, so a second call checks that nothing else was started.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static Intent opens(Activity a, Class<?> c) {
        Intent i = next(a);
        assertNotNull(c.getSimpleName() + " not opened", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static List<String> tabs(Activity a) {
        TabLayout t = a.findViewById(R.id.pager_header);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < t.getTabCount(); i++) {
            titles.add(String.valueOf(t.getTabAt(i).getText()));
        }
        return titles;
    }

    static ViewPager pager(Activity a) {
        return a.findViewById(R.id.vpPager);
    }

    static View page(FragmentActivity a) {
        ViewPager p = pager(a);
        // findFragmentByTag returns null if no page fragment was added under the tag form
        // android:switcher:<pager id>:<position>, and getView then throws.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + p.getId() + ":" + p.getCurrentItem()).getView();
    }

    static void click(FragmentActivity a, int id) {
        page(a).findViewById(id).performClick();
        idle();
    }
}
