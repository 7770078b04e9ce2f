/*
 * Robolectric tests of the launch path. They check the splash screen's stored IR and ad flags with
 * and without a consumer IR service, its delayed move to MainActivity, and which screen each entry
 * of MainActivity's list opens.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StartTest extends AppTest {

    @Test
    public void splashWithEmitterStoresFlagsAndOpensMainAfterDelay() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // With the IR service left available, the splash stores true under "IrC"/"nmmber" and the
        // ad choice 1 under "Ads".
        assertTrue(ctx.getSharedPreferences("IrC", 0).getBoolean("nmmber", false));
        assertEquals(1, ctx.getSharedPreferences("Ads", 0).getInt("nmmber", 0));
        // After 900 ms nothing has started yet. Another 100 ms reaches 1000 ms, so the delay lies
        // above 900 and at most 1000 ms.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        opens(splash, MainActivity.class);
        // The splash finishes itself, so back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutEmitterStoresItsAdChoiceAndOpensMainAfterDelay() {
        // Marking the service unavailable makes the splash take its no-emitter branch.
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The default true means this passes only if false was actually written.
        assertFalse(ctx.getSharedPreferences("IrC", 0).getBoolean("nmmber", true));
        // Without an emitter the ad choice becomes 2 instead of 1.
        assertEquals(2, ctx.getSharedPreferences("Ads", 0).getInt("nmmber", 0));
        ShadowLooper.idleMainLooper(SplashActivity.DELAY_MILLIS, TimeUnit.MILLISECONDS);
        opens(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainEntriesOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.gridview);
        // The list positions 0 to 5 must map, in this order, to these screens.
        List<Class<?>> screens = Arrays.asList(LocalPowerActivity.class, RemoteSoundBarList.class,
                RemoteStreamingMediaPlayersList.class, SavedRemoteList.class, DvdRemote.class, DontHaveIr.class);
        for (int position = 0; position < screens.size(); position++) {
            shadowOf(list).performItemClick(position);
            // Each tap's intent is consumed here, so the next iteration sees only the intent from
            // its own tap.
            Intent started = opens(main, screens.get(position));
            // Only the first entry passes fixed brand and device extras, "Samsung" and "TV".
            if (position == 0) {
                assertEquals("Samsung", started.getStringExtra("STRING_I_NEED"));
                assertEquals("TV", started.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
            }
        }
    }
}
