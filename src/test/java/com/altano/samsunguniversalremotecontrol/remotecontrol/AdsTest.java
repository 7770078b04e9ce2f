package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static com.altano.samsunguniversalremotecontrol.remotecontrol.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void irPhoneGoesStraightOnThroughAdMobAndRecordsFailedLoad() {
        setIrPhone(true);
        RemoteSoundBarList screen = open(RemoteSoundBarList.class);
        assertEquals(2, app().getSharedPreferences("Ads", 0).getInt("nmmber", 0));

        assertOpened(tap(screen, R.id.list_product, 3), LocalPowerActivity.class, "Sony", "SoundBar");
        idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void otherPhoneGoesStraightOnThroughApplovinWithoutRecording() {
        setIrPhone(false);
        RemoteSoundBarList screen = open(RemoteSoundBarList.class);

        assertOpened(tap(screen, R.id.list_product, 3), LocalPowerActivity.class, "Sony", "SoundBar");
        idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(app().getSharedPreferences("Ads", 0).contains("nmmber"));
    }
}
