/*
 * Checks the "working" key, which saves a remote. On a cloud code screen it copies the current
 * code set's buttons into the remote table, adds the set's title to the fragment_menu_name list
 * and opens Check. On a stored code screen it moves the title to the newest end of that list. menu
 * gives the saved titles in _id order joined by ";", and stored reads one column of a saved
 * button.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.google.firebase.database.DatabaseReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SaveTest extends AppTest {

    String menu() {
        StringBuilder b = new StringBuilder();
        // Sorting by _id lists titles oldest first, e.g. "A;B;"; an empty table gives "".
        try (Cursor c = db().query("fragment_menu_name", new String[]{"remote_fragment"}, null, null, null, null, "_id")) {
            while (c.moveToNext()) b.append(c.getString(0)).append(';');
        }
        return b.toString();
    }

    String stored(String title, String button, String column) {
        try (Cursor c = db().query("remote", new String[]{column}, "fragment=? AND button_fragment=?", new String[]{title, button}, null, null, null)) {
            // Null when no button with that title exists.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void workingOnCloudCodeStoresRemoteAndOpensSavedRemotes() {
        ActivityController<FragmentMyActivity> c = Robolectric.buildActivity(FragmentMyActivity.class,
                new Intent(ctx, FragmentMyActivity.class).putExtra("STRING_I_NEED", "Samsung").putExtra("STRING_I_NEED_FOR_DEVICES", "TV")).setup();
        FragmentMyActivity a = c.get();
        idle();
        click(a, R.id.working);
        assertEquals("Samsung TV 1;", menu());
        assertEquals(5, count("remote", "fragment=? AND brand=? AND device=?", "Samsung TV 1", "Samsung", "TV"));
        // The first 26 characters are five values: 342, 171, 21, 64 and 21, each multiplied by 26.
        assertEquals("8892, 4446, 546, 1664, 546", stored("Samsung TV 1", "Power", "main_frame").substring(0, 26));
        // Frequency is saved as text.
        assertEquals("38000", stored("Samsung TV 1", "Volume_Down", "frequency"));
        opens(a, Check.class);
        Dialog settingUp = ShadowDialog.getLatestDialog();
        assertTrue(settingUp.isShowing());
        // The dialog shown after saving must close once the screen stops and comes back.
        c.pause().stop().restart().start().resume();
        assertFalse(settingUp.isShowing());

        // A second save of the same set adds no menu entry and no rows.
        click(a, R.id.working);
        assertEquals("Samsung TV 1;", menu());
        assertEquals(5, count("remote", null));
        Intent check = opens(a, Check.class);
        assertEquals("0", check.getStringExtra("STRING_I_NEED"));
        // Check passes the "0" it was given on to FragmentLoadTempleteActivity unchanged.
        Intent saved = opens(open(check, Check.class), FragmentLoadTempleteActivity.class);
        assertEquals("0", saved.getStringExtra("STRING_I_NEED"));
    }

    @Test
    public void workingSkipsCloudButtonsWithUnreadableFrames() throws Exception {
        File data = File.createTempFile("cloud", ".json");
        Files.write(data.toPath(), ("{\"TV\":{\"Odd\":{\"Power\":{\"1\":{\"fragment\":\"Odd TV\",\"frequency\":\"38000\",\"main_frame\":\"10 20\"}},"
                + "\"Odd TV\":{\"1\":{\"fragment\":\"Power\",\"frequency\":\"38000\",\"main_frame\":\"10 x\"},"
                + "\"2\":{\"fragment\":\"Mute\",\"frequency\":38000,\"main_frame\":\"10 y\"},"
                + "\"3\":{\"fragment\":\"Volume_Up\",\"frequency\":\"38000\",\"main_frame\":\"10 20\"}}}}}").getBytes(StandardCharsets.UTF_8));
        // Points DatabaseReference.FILE_PROPERTY at the temp file for this test; the finally block
        // restores the earlier value, or DEFAULT_FILE when none was set, so later tests are
        // unaffected.
        String given = System.setProperty(DatabaseReference.FILE_PROPERTY, data.getPath());
        try {
            FragmentMyActivity a = open(FragmentMyActivity.class, "Odd", "TV");
            idle();
            click(a, R.id.working);
        } finally {
            System.setProperty(DatabaseReference.FILE_PROPERTY, given == null ? DatabaseReference.DEFAULT_FILE : given);
        }
        // Of the three listed buttons only Volume_Up has a readable frame; Power ("10 x") and Mute
        // ("10 y", numeric frequency) are skipped.
        assertEquals("Odd TV;", menu());
        assertEquals(1, count("remote", null));
        // "10 20" is saved with each count multiplied by 26.
        assertEquals("260, 520", stored("Odd TV", "Volume_Up", "main_frame"));
    }

    @Test
    public void workingWithoutNetworkShowsDialogAndSavesNothing() {
        FragmentMyActivity a = open(FragmentMyActivity.class, "Samsung", "TV");
        idle();
        // The network goes away only after loading, so the failure comes from the save itself.
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(a, R.id.working);
        assertEquals("Network error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("", menu());
        assertNull(next(a));
    }

    @Test
    public void workingOnStoredCodeSavesItNewestAndLastNotWorkingOpensCloud() {
        store("Samsung TV 2", "Power", "TV", "Samsung", "100, 200", "38000");
        saveMenu("Samsung TV 2", "Other");
        LocalPowerActivity a = open(LocalPowerActivity.class, "Samsung", "TV");
        click(a, R.id.working);
        // The title now follows "Other" and appears only once.
        assertEquals("Other;Samsung TV 2;", menu());
        assertEquals("0", opens(a, Check.class).getStringExtra("STRING_I_NEED"));

        // The only stored code is also the last, so "not working" opens FragmentMyActivity for the
        // same brand and device.
        click(a, R.id.notworking);
        Intent cloud = opens(a, FragmentMyActivity.class);
        assertEquals("Samsung", cloud.getStringExtra("STRING_I_NEED"));
        assertEquals("TV", cloud.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }
}
