/*
 * Reuses the privacy screen's layout and back behaviour, overriding text() so the screen shows
 * usage steps instead of the policy.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Context;

/**
 * Shows how to use the app, the same text as DvdRemote's how-to dialog, on the privacy screen's
 * layout.
 */
public class Howtouse extends Privacy {

    /**
     * Static so any Context can build the same text; the brand string resource is inserted three
     * times.
     */
    static String text(Context context) {
        return "How to Use:\n----------------------" +
                "\n\nPoint your phone towards " + context.getString(R.string.brand) + " TV." +
                "\n\nPress Power button and wait for TV to turn ON or OFF. " +
                "\n\nIf your Device is turned ON by " + context.getString(R.string.brand) + " Remote, Select “Working” and enjoy." +
                "\n\nIf your Device is Not Turned ON by " + context.getString(R.string.brand) + " Remote, Select “Not Working” and Try next TV Remote." +
                "\n\nTry same process until your TV gets ON." +
                "\n\nFor any enquiry feel free to Contact Us.";
    }

    @Override
    String text() {
        // This activity serves as the Context for the resource lookups.
        return text(this);
    }
}
