package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SaveTest extends AppTest {

    String menu() {
        StringBuilder b = new StringBuilder();
        try (Cursor c = db().query("fragment_menu_name", new String[]{"remote_fragment"}, null, null, null, null, "_id")) {
            while (c.moveToNext()) b.append(c.getString(0)).append(';');
        }
        return b.toString();
    }

    String stored(String title, String button, String column) {
        try (Cursor c = db().query("remote", new String[]{column}, "fragment=? AND button_fragment=?", new String[]{title, button}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void workingOnCloudCodeStoresRemoteAndOpensSavedRemotes() {
        FragmentMyActivity a = open(FragmentMyActivity.class, "Samsung", "TV");
        idle();
        click(a, R.id.working);
        assertEquals("Samsung TV 1;", menu());
        assertEquals(5, count("remote", "fragment=? AND brand=? AND device=?", "Samsung TV 1", "Samsung", "TV"));
        assertEquals("8892, 4446, 546, 1664, 546", stored("Samsung TV 1", "Power", "main_frame").substring(0, 26));
        assertEquals("38000", stored("Samsung TV 1", "Volume_Down", "frequency"));
        opens(a, Check.class);

        click(a, R.id.working);
        assertEquals("Samsung TV 1;", menu());
        assertEquals(5, count("remote", null));
        Intent check = opens(a, Check.class);
        assertEquals("0", check.getStringExtra("STRING_I_NEED"));
        Intent saved = opens(open(check, Check.class), FragmentLoadTempleteActivity.class);
        assertEquals("0", saved.getStringExtra("STRING_I_NEED"));
    }

    @Test
    public void workingWithoutNetworkShowsDialogAndSavesNothing() {
        FragmentMyActivity a = open(FragmentMyActivity.class, "Samsung", "TV");
        idle();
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
        assertEquals("Other;Samsung TV 2;", menu());
        assertEquals("0", opens(a, Check.class).getStringExtra("STRING_I_NEED"));

        click(a, R.id.notworking);
        Intent cloud = opens(a, FragmentMyActivity.class);
        assertEquals("Samsung", cloud.getStringExtra("STRING_I_NEED"));
        assertEquals("TV", cloud.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }
}
