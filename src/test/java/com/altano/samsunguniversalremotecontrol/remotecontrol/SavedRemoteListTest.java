/*
 * Checks the saved remotes list. Rows written to fragment_menu_name are listed newest first, and a
 * tap opens FragmentLoadTempleteActivity. An empty table instead shows a text and an add button
 * that opens MainActivity.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static com.altano.samsunguniversalremotecontrol.remotecontrol.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.altano.samsunguniversalremotecontrol.data.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SavedRemoteListTest {

    @Test
    public void listsSavedRemotesNewestFirstAndTapOpensThatOne() {
        // Rows go straight into fragment_menu_name with device TV, the table the screen lists.
        SQLiteDatabase db = new DbHelper(app()).getWritableDatabase();
        for (String remote : new String[]{"Samsung 1", "LG 4", "Sony 2"}) {
            ContentValues row = new ContentValues();
            row.put("remote_fragment", remote);
            row.put("device", "TV");
            db.insert("fragment_menu_name", null, row);
        }
        db.close();

        SavedRemoteList screen = open(SavedRemoteList.class);

        // Reverse of insertion order: the last row written comes first.
        assertEquals(Arrays.asList("Sony 2", "LG 4", "Samsung 1"), rows(list(screen, R.id.list_product)));
        // With rows present, the empty-state text and the add button are GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.text).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.add).getVisibility());
        // Row 0, the newest, opens with extras "0" and "TV".
        assertOpened(tap(screen, R.id.list_product, 0), FragmentLoadTempleteActivity.class, "0", "TV");
    }

    @Test
    public void emptyShowsTextAndAddOpensMainScreen() {
        SavedRemoteList screen = open(SavedRemoteList.class);

        // No rows are written in this test, so the list starts empty.
        assertEquals(0, list(screen, R.id.list_product).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add).getVisibility());
        screen.findViewById(R.id.add).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
