/*
 * Robolectric tests of FragmentLoadTempleteActivity, the saved-remotes screen. Each test first
 * stores codes or saved remotes through the AppTest helpers, then opens the screen with a tab
 * string as the "STRING_I_NEED" extra. The tests check four things: the tab order and the starting
 * page, the IR frame sent when a button row is tapped, the Vibration menu toggle and its
 * preference, and the screen's behaviour without an emitter or without saved remotes.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SavedRemoteTest extends AppTest {

    /**
     * Wraps the tab string in the "STRING_I_NEED" extra. Tests pass "1", "0" and a non-numeric
     * "x", so the screen has to cope with any string there.
     */
    FragmentLoadTempleteActivity saved(String tab) {
        return open(new Intent(ctx, FragmentLoadTempleteActivity.class).putExtra("STRING_I_NEED", tab), FragmentLoadTempleteActivity.class);
    }

    static ListView buttons(FragmentLoadTempleteActivity a) {
        return page(a).findViewById(R.id.gridview);
    }

    /**
     * Reads the preference the Vibration menu item is expected to write. The default false means a
     * missing key counts as vibration off.
     */
    boolean vibration() {
        return ctx.getSharedPreferences("Vibration", 0).getBoolean("checkbox", false);
    }

    @Test
    public void showsSavedRemotesNewestFirstOnTheGivenTab() {
        saveMenu("A", "B", "C");
        FragmentLoadTempleteActivity a = saved("1");
        // Saved in the order A, B, C and shown as C, B, A, so the newest save comes first.
        assertEquals(Arrays.asList("C", "B", "A"), tabs(a));
        assertEquals(1, pager(a).getCurrentItem());
        // A tab string that is not a number leaves the pager on page 0 instead of failing.
        assertEquals(0, pager(saved("x")).getCurrentItem());
    }

    @Test
    public void buttonSendsStoredCodeAndVibrationMenuToggles() {
        store("A", "Power", "TV", "Samsung", "8840, 4420, 546", "38000");
        store("A", "Mute", "TV", "Samsung", "100, 200", "36000");
        saveMenu("A");
        FragmentLoadTempleteActivity a = saved("0");
        ListView list = buttons(a);
        assertEquals(2, list.getCount());
        // Row 1 is the second stored code, "Mute". Its frequency is sent as-is, and its "100, 200"
        // string arrives as the int pattern {100, 200}.
        shadowOf(list).performItemClick(1);
        assertEquals(36000, ir.sent.get(0).frequency);
        assertArrayEquals(new int[]{100, 200}, ir.sent.get(0).pattern);
        Vibrator vibrator = ctx.getSystemService(Vibrator.class);
        // Vibration starts off, so the first tap sends without vibrating.
        assertFalse(shadowOf(vibrator).isVibrating());

        // A standalone MenuBuilder lets the test inflate the options menu and select its item
        // directly.
        MenuBuilder menu = new MenuBuilder(a);
        a.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.Vibration);
        // The first selection turns vibration on, so both the item's checked state and the stored
        // flag become true.
        a.onOptionsItemSelected(item);
        assertTrue(item.isChecked() && vibration());
        shadowOf(list).performItemClick(0);
        // This is the second frame sent, so it is index 1. Row 0 is "Power", whose "8840, 4420,
        // 546" string becomes three ints.
        assertArrayEquals(new int[]{8840, 4420, 546}, ir.sent.get(1).pattern);
        assertTrue(shadowOf(vibrator).isVibrating());
        // A second selection toggles back, clearing both the check mark and the preference.
        a.onOptionsItemSelected(item);
        assertFalse(item.isChecked() || vibration());
    }

    @Test
    public void buttonWithoutEmitterShowsToast() {
        // With the consumer IR service unavailable, the screen finds no emitter.
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
        store("A", "Power", "TV", "Samsung", "100, 200", "38000");
        saveMenu("A");
        shadowOf(buttons(saved("0"))).performItemClick(0);
        assertEquals("This phone has no IR emitter", ShadowToast.getTextOfLatestToast());
        // The tap must only show the toast and must not reach the IR blaster.
        assertTrue(ir.sent.isEmpty());
    }

    @Test
    public void nothingSavedOpensMain() {
        // With nothing saved, the screen goes straight to MainActivity.
        opens(saved("0"), MainActivity.class);
    }
}
