/*
 * Sets up the TwoStageRate rating prompt each time app_launched is called. It fixes the display
 * conditions, asks the library to show the prompt if they hold, and registers a listener that
 * echoes feedback text as a toast. Then it sets the titles and button texts of the rate prompt,
 * the confirm-rate dialog and the feedback dialog. Each block fetches the library object again
 * through TwoStageRate.with(context).
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Context;
import android.widget.Toast;

import com.morsebyte.shailesh.twostagerating.FeedbackReceivedListener;
import com.morsebyte.shailesh.twostagerating.TwoStageRate;

/**
 * The rating prompt, asked for by DontHaveIr and FragmentLoadTempleteActivity.
 */
public class AppRater {
    private final Context mContext;

    public AppRater(Context context) {
        mContext = context;
    }

    public void app_launched(final Context context) {
        TwoStageRate twoStageRate = TwoStageRate.with(context);
        // Install days and event times are 0 and launch times is 2, so the launch count is the
        // only non-zero condition; resetOnDismiss(true) is set before the check below.
        twoStageRate.setInstallDays(0);
        twoStageRate.setEventsTimes(0);
        twoStageRate.setLaunchTimes(2);
        twoStageRate.resetOnDismiss(true);

        // The display check runs before the listener and dialog texts below are set, so a prompt
        // shown right now uses whatever settings were already stored.
        twoStageRate.showIfMeetsConditions();

        twoStageRate.setFeedbackReceivedListener(new FeedbackReceivedListener() {
            @Override
            public void onFeedbackReceived(String s) {
                // The toast uses the context passed to app_launched, not mContext.
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }
        });

        // All three dialogs are set non-dismissible, so the user has to answer through one of
        // their buttons.
        TwoStageRate.with(context)
                .setRatePromptTitle("How do you like our App")
                .setRatePromptLaterText("LATER_TEXT")
                .setRatePromptNeverText("NEVER_TEXT")
                .setRatePromptDismissible(false);

        TwoStageRate.with(context)
                .setConfirmRateDialogTitle("Thanks You!")
                .setConfirmRateDialogDescription("Do you like to post the review.")
                .setConfirmRateDialogPositiveText("Sure")
                .setConfirmRateDialogNegativeText("No Thanks!")
                .setConfirmRateDialogDismissible(false);

        TwoStageRate.with(context)
                .setFeedbackDialogTitle("We're Really Sorry")
                .setFeedbackDialogDescription("Could You tell us what problem did you face. It will Help us improve.")
                .setFeedbackDialogPositiveText("Submit")
                .setFeedbackDialogNegativeText("No Thanks!")
                .setFeedbackDialogDismissible(false);
    }
}
