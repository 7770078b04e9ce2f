/*
 * Checks how the code screens pick and send IR codes. FragmentMyActivity shows the codes for a
 * brand and device as tabs and sends the current tab's code on a key press. Its "not working" key
 * moves to the next tab, and after the last tab it asks for the phone and TV model.
 * LocalPowerActivity shows codes stored in the remote table and opens FragmentMyActivity when none
 * match. Each check reads the last transmission recorded by the fake IR service and compares its
 * frequency and pattern.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import ir.FakeIrBlaster;

public class FindCodeTest extends AppTest {

    /**
     * Splits on single spaces and multiplies every count by period, e.g. "342 171" with 26 gives
     * {8892, 4446}; two spaces in a row would yield an empty token and a NumberFormatException.
     */
    static int[] times(String frame, int period) {
        return Arrays.stream(frame.split(" ")).mapToInt(n -> Integer.parseInt(n) * period).toArray();
    }

    /**
     * Only the most recent transmission is compared; an empty ir.sent throws
     * IndexOutOfBoundsException.
     */
    void assertSent(int freq, int[] pattern) {
        FakeIrBlaster.Transmit t = ir.sent.get(ir.sent.size() - 1);
        assertEquals(freq, t.frequency);
        assertArrayEquals(pattern, t.pattern);
    }

    FragmentMyActivity cloud(String brand, String device) {
        FragmentMyActivity a = open(FragmentMyActivity.class, brand, device);
        // Idling lets work posted during loading finish before the tabs are read.
        idle();
        return a;
    }

    @Test
    public void cloudTabsSendPowerAndLastNotWorkingAsksForModel() {
        FragmentMyActivity a = cloud("Samsung", "TV");
        assertEquals(Arrays.asList("Samsung TV 1", "Samsung TV 2", "Samsung TV 3"), tabs(a));
        click(a, R.id.power);
        assertSent(38000, times("342 171 21 64 21 64 21 64 21 21 21 21 21 64 21 21 21 21 21 21 21 21 21 21 21 21 21 1558", 26));
        // On the first tab, "not working" starts nothing and turns to tab 1.
        click(a, R.id.notworking);
        assertNull(next(a));
        assertEquals(1, pager(a).getCurrentItem());
        click(a, R.id.power);
        // The second tab's code goes out at 36000 with a factor of 27.
        assertSent(36000, times("324 162 20 20 20 61 20 61 20 61 20 20 20 61 20 20 20 20 20 20 20 20 20 20 20 20 20 1476", 27));
        click(a, R.id.notworking);
        // Two more presses: the first turns to the last tab, and the second, made on the last tab,
        // asks for the model with the same brand and device.
        click(a, R.id.notworking);
        Intent ask = opens(a, SendDeviceModelName.class);
        assertNull(next(a));
        assertEquals("Samsung", ask.getStringExtra("STRING_I_NEED"));
        assertEquals("TV", ask.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }

    @Test
    public void cloudSoundBarPageSendsWithVolumeUp() {
        FragmentMyActivity a = cloud("Samsung", "SoundBar");
        // INVISIBLE, not GONE: the power key keeps its place on a sound bar page.
        assertEquals(View.INVISIBLE, page(a).findViewById(R.id.power).getVisibility());
        click(a, R.id.Volume_up);
        assertSent(38000, times("342 171 21 21 21 21 21 64 21 64 21 21 21 64 21 21 21 21 21 21 21 21 21 21 21 21 21 1558", 26));
    }

    @Test
    public void noNetworkShowsDialogAndMissingBrandAsksForModel() {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        FragmentMyActivity offline = cloud("Samsung", "TV");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network error", shadowOf(dialog).getTitle().toString());
        assertNull(next(offline));

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, a brand without codes asks for the model.
        opens(cloud("Nokia", "TV"), SendDeviceModelName.class);

        ActivityController<FragmentMyActivity> closed = Robolectric.buildActivity(FragmentMyActivity.class,
                new Intent(ctx, FragmentMyActivity.class).putExtra("STRING_I_NEED", "Nokia").putExtra("STRING_I_NEED_FOR_DEVICES", "TV")).create().start().resume();
        // Destroyed before its pending work runs, the screen must not start anything once the
        // looper is idled.
        closed.pause().stop().destroy();
        idle();
        assertNull(next(closed.get()));
    }

    @Test
    public void storedCodesShowOnlyTheDeviceKeyButton() {
        for (String device : new String[]{"TV", "SoundBar", "Set-top-box", "Camera"}) {
            for (String button : new String[]{"Power", "PowerOn", "PowerOff", "Volume_Up", "Channel_Up", "Shutter"}) {
                // 24 rows for one brand, four devices by six buttons, plus one row under another
                // brand that must not show here.
                store(device + " " + button, button, device, "Samsung", "100, 200", "38000");
            }
        }
        store("LG TV", "Power", "TV", "LG", "100, 200", "38000");
        assertEquals(Arrays.asList("TV Power", "TV PowerOn", "TV PowerOff"), tabs(open(LocalPowerActivity.class, "Samsung", "TV")));
        assertEquals(Arrays.asList("SoundBar Volume_Up"), tabs(open(LocalPowerActivity.class, "Samsung", "SoundBar")));
        assertEquals(Arrays.asList("Set-top-box Channel_Up"), tabs(open(LocalPowerActivity.class, "Samsung", "Set-top-box")));
        LocalPowerActivity camera = open(LocalPowerActivity.class, "Samsung", "Camera");
        assertEquals(Arrays.asList("Camera Shutter"), tabs(camera));
        assertEquals(View.INVISIBLE, page(camera).findViewById(R.id.power).getVisibility());
        click(camera, R.id.shutter);
        // Stored frames go out exactly as stored, with no period factor.
        assertSent(38000, new int[]{100, 200});
    }

    @Test
    public void storedKeyButtonSendsStoredPatternAndNoneOpensCloud() {
        LocalPowerActivity empty = open(LocalPowerActivity.class, "Samsung", "TV");
        // With no stored row for the brand and device, the screen moves on to FragmentMyActivity
        // with both extras.
        Intent cloud = opens(empty, FragmentMyActivity.class);
        assertEquals("Samsung", cloud.getStringExtra("STRING_I_NEED"));
        assertEquals("TV", cloud.getStringExtra("STRING_I_NEED_FOR_DEVICES"));

        store("Samsung TV 1", "Power", "TV", "Samsung", "8840, 4420, 546", "36000");
        LocalPowerActivity a = open(LocalPowerActivity.class, "Samsung", "TV");
        assertNull(next(a));
        click(a, R.id.power);
        assertSent(36000, new int[]{8840, 4420, 546});
    }

    @Test
    public void codeScreensKeepBrandAndDeviceWhenRecreated() {
        ActivityController<FragmentMyActivity> c = Robolectric.buildActivity(FragmentMyActivity.class,
                new Intent(ctx, FragmentMyActivity.class).putExtra("STRING_I_NEED", "Samsung").putExtra("STRING_I_NEED_FOR_DEVICES", "TV")).setup();
        idle();
        // Recreation must keep the extras: no model request and the same three tabs afterwards.
        c.recreate();
        idle();
        assertNull(next(c.get()));
        assertEquals(Arrays.asList("Samsung TV 1", "Samsung TV 2", "Samsung TV 3"), tabs(c.get()));

        store("Samsung TV 1", "Power", "TV", "Samsung", "100, 200", "38000");
        ActivityController<LocalPowerActivity> local = Robolectric.buildActivity(LocalPowerActivity.class,
                new Intent(ctx, LocalPowerActivity.class).putExtra("STRING_I_NEED", "Samsung").putExtra("STRING_I_NEED_FOR_DEVICES", "TV")).setup();
        local.recreate();
        assertNull(next(local.get()));
        assertEquals(Arrays.asList("Samsung TV 1"), tabs(local.get()));
    }
}
