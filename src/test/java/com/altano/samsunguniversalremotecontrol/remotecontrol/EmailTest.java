/*
 * Checks the two screens that mail the phone and TV model to support. Phone make and model are set
 * through ShadowBuild, a mail app is installed, the model field is filled and the email button
 * clicked. send then reads the single chooser that was started and returns the mail it wraps. Also
 * covered are the toast shown when no mail app exists and the back-press sequence on DontHaveIr,
 * timed with the main looper's clock.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static com.altano.samsunguniversalremotecontrol.remotecontrol.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EmailTest {

    @Test
    public void sendDeviceModelNameMailsCapitalisedDeviceAndTypedModel() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G960F");
        installMailApp();

        Intent mail = send(open(SendDeviceModelName.class), "UE55");

        // The lower-case manufacturer comes out capitalised before the model, and this screen
        // writes "Tv Model".
        assertEquals("Device Name : Samsung SM-G960F\n\nTv Model : UE55", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void dontHaveIrMailsDeviceWithoutDoublingTheBrand() {
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Google Pixel 2");
        installMailApp();

        Intent mail = send(open(DontHaveIr.class), "QN65");

        // The model already begins with the manufacturer, so the manufacturer appears once; this
        // screen writes "TV Model".
        assertEquals("Device Name : Google Pixel 2\n\nTV Model : QN65", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutMailAppBothScreensOnlyToast() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(SendDeviceModelName.class, DontHaveIr.class)) {
            Activity a = open(screen);
            a.findViewById(R.id.email).performClick();
            assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void dontHaveIrBackAsksForRatingOnSecondCheckAndQuickSecondPressLeaves() {
        DontHaveIr screen = open(DontHaveIr.class);
        screen.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // No rating prompt yet after the first press.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(screen.isFinishing());

        // Moving the looper clock 21 seconds on makes the next press no longer count as a quick
        // second press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("How do you like our App", shadowOf(prompt).getTitle().toString());

        // Pressed again without waiting, back finishes the screen and starts MainActivity.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static Intent send(Activity screen, String model) {
        ((TextView) screen.findViewById(R.id.modelNo)).setText(model);
        screen.findViewById(R.id.email).performClick();
        Intent mail = chosen(shadowOf(screen).getNextStartedActivity());
        // Exactly one activity start per click.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertMailToSupport(mail);
        return mail;
    }
}
