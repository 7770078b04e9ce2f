/*
 * Checks what happens between tapping a sound bar brand and reaching its code screen, for two
 * phone kinds chosen with setIrPhone. In both cases the tap opens LocalPowerActivity with the
 * tapped brand and device at once. Only the IR phone path writes the "nmmber" count in the "Ads"
 * preferences and leaves a dialog showing until the screen restarts.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static com.altano.samsunguniversalremotecontrol.remotecontrol.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void irPhoneGoesStraightOnThroughAdMobAndRecordsFailedLoad() {
        setIrPhone(true);
        ActivityController<RemoteSoundBarList> controller = Robolectric.buildActivity(RemoteSoundBarList.class).setup();
        RemoteSoundBarList screen = controller.get();
        // Setup alone leaves the count at 2 before any tap.
        assertEquals(2, app().getSharedPreferences("Ads", 0).getInt("nmmber", 0));

        assertOpened(tap(screen, R.id.list_product, 3), LocalPowerActivity.class, "Sony", "SoundBar");
        idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        Dialog settingUp = ShadowDialog.getLatestDialog();
        assertTrue(settingUp.isShowing());
        // Cycling the screen through stop and restart must dismiss the dialog opened after the
        // tap.
        controller.pause().stop().restart().start().resume();
        assertFalse(settingUp.isShowing());
    }

    @Test
    public void otherPhoneGoesStraightOnThroughApplovinWithoutRecording() {
        setIrPhone(false);
        RemoteSoundBarList screen = open(RemoteSoundBarList.class);

        assertOpened(tap(screen, R.id.list_product, 3), LocalPowerActivity.class, "Sony", "SoundBar");
        idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The key must be absent, not merely zero, on this path.
        assertFalse(app().getSharedPreferences("Ads", 0).contains("nmmber"));
    }
}
