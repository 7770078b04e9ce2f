/*
 * Checks the brand list screens: the search box narrows rows regardless of case, and a tap opens
 * LocalPowerActivity for the tapped brand with the list's device. Clearing the search brings back
 * the full list in its first order.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static com.altano.samsunguniversalremotecontrol.remotecontrol.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrandListsTest {

    @Test
    public void soundBarSearchIgnoresCaseAndTapOnFilteredRowOpensThatBrand() {
        RemoteSoundBarList screen = open(RemoteSoundBarList.class);
        int all = list(screen, R.id.list_product).getAdapter().getCount();

        // Mixed-case "sO" matches any name whose lower-case form contains "so", which each of the
        // five expected names does.
        type(screen, "sO");
        assertEquals(Arrays.asList("Panasonic", "Sony", "Ar+Sound", "AudioSource", "Orbitsound"),
                rows(list(screen, R.id.list_product)));
        assertEquals(6, list(screen, R.id.list_product).getAdapter().getCount());
        // Position 2 indexes the narrowed rows, so it reaches the third filtered name rather than
        // the third brand of the full list.
        assertOpened(tap(screen, R.id.list_product, 2), LocalPowerActivity.class, "Ar+Sound", "SoundBar");

        type(screen, "");
        assertEquals(45, all);
        assertEquals(all, list(screen, R.id.list_product).getAdapter().getCount());
        assertEquals("Philips", rows(list(screen, R.id.list_product)).get(0));
    }

    @Test
    public void eachListOpensTheTappedBrandWithItsDevice() {
        assertTapOpens(RemoteStreamingMediaPlayersList.class, "", 0, "RCA", "StreamingMedia");
        // Upper-case "NIK" still matches, at row 0.
        assertTapOpens(RemoteCameraList.class, "NIK", 0, "Nikon", "Camera");
    }

    private static void assertTapOpens(Class<? extends Activity> screenClass, String search, int row,
                                       String brand, String device) {
        Activity screen = open(screenClass);
        type(screen, search);
        assertOpened(tap(screen, R.id.list_product, row), LocalPowerActivity.class, brand, device);
    }
}
