/*
 * Checks the home screen's grid entries, its options menu and its back handling. Each grid tap
 * starts one screen and finishes the home screen; the privacy and how-to screens are then opened
 * with the intents those taps started. Menu items are clicked through the shadow, and dialogs,
 * toasts and started intents are read back from Robolectric's shadows; text flattens a dialog's
 * views into one string for comparison.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static com.altano.samsunguniversalremotecontrol.remotecontrol.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DvdRemoteTest {

    @Test
    public void entriesOpenTheirScreensAndPrivacyAndHowToShowTheirText() {
        // Order matches grid positions 0 to 3.
        Class<?>[] screens = {FragmentLoadTempleteActivity.class, RemoteCameraList.class, Privacy.class, Howtouse.class};
        Intent[] started = new Intent[screens.length];
        for (int i = 0; i < screens.length; i++) {
            // A fresh home screen each round, since every tap finishes the one it was made on.
            DvdRemote home = open(DvdRemote.class);
            started[i] = tap(home, R.id.gridview, i);
            assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
        // Opening the screens with the started intents keeps whatever extras the grid tap put on
        // them.
        assertEquals(Privacy.POLICY, text(open(Privacy.class, started[2]).findViewById(R.id.textmsg)));
        String howTo = text(open(Howtouse.class, started[3]).findViewById(R.id.textmsg));
        assertTrue(howTo, howTo.startsWith("How to Use:") && howTo.contains("Point your phone towards Samsung TV."));
    }

    @Test
    public void shareStartsChooserWithPlayStoreUrl() {
        DvdRemote home = open(DvdRemote.class);
        shadowOf(home).clickMenuItem(R.id.share_us);

        // The started intent is a chooser; chosen gives the send intent it wraps.
        Intent send = chosen(shadowOf(home).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(home.getString(R.string.play_store_url), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactUsToastsWithoutMailAppAndStartsChooserOnceWithOne() {
        DvdRemote home = open(DvdRemote.class);
        shadowOf(home).clickMenuItem(R.id.cotect_us);
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
        // Without a mail app there is only a toast and no started activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        installMailApp();
        shadowOf(home).clickMenuItem(R.id.cotect_us);
        assertMailToSupport(chosen(shadowOf(home).getNextStartedActivity()));
        assertNull(shadowOf(home).getNextStartedActivity());
        // The count stays 1: with a mail app the second click shows no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void rateUsShowsHowToDialogAndPrivacyShowsPolicyDialog() {
        DvdRemote home = open(DvdRemote.class);
        shadowOf(home).clickMenuItem(R.id.Rate_us);
        Dialog howTo = ShadowDialog.getLatestDialog();
        assertTrue(howTo.isShowing());
        assertEquals(Howtouse.text(home), text(howTo.getWindow().getDecorView()));

        shadowOf(home).clickMenuItem(R.id.Privacy);
        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(policy.isShowing());
        // The title ends in exactly two newlines.
        assertEquals("Privacy Policy\n\n", shadowOf(policy).getTitle().toString());
        assertEquals(Privacy.POLICY, shadowOf(policy).getMessage().toString());
    }

    @Test
    public void firstBackOnlyWarnsSecondLeaves() {
        DvdRemote home = open(DvdRemote.class);
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The first press must neither finish the screen nor move the task to the back.
        assertFalse(shadowOf(home).isTaskMovedToBack());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Concatenates the text of every TextView under view, depth-first in child order; views of
     * other kinds add nothing, so a dialog's title and message come out as one string.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
