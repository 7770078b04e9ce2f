// Stand-in for the TwoStageRate rating prompt library (not served by any registry): a small working version; see README.
package com.morsebyte.shailesh.twostagerating;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/** One shared instance; "never" or any button of the second dialog stops later prompts. */
public class TwoStageRate {

    public static final String PREFS = "two_stage_rate";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static TwoStageRate instance;

    private Context context;
    private int installDays = 0;
    private int eventsTimes = 0;
    private int launchTimes = 3;
    private boolean resetOnDismiss = false;
    private FeedbackReceivedListener feedbackListener;
    private String rateTitle = "Rate this app";
    private String rateLater = "Later";
    private String rateNever = "Never";
    private boolean rateDismissible = true;
    private String confirmTitle = "Thank you!";
    private String confirmDescription = "Rate us on the store?";
    private String confirmPositive = "Rate now";
    private String confirmNegative = "No thanks";
    private boolean confirmDismissible = true;
    private String feedbackTitle = "Send feedback";
    private String feedbackDescription = "What could we do better?";
    private String feedbackPositive = "Send";
    private String feedbackNegative = "No thanks";
    private boolean feedbackDismissible = true;

    private TwoStageRate() {
    }

    public static TwoStageRate with(Context context) {
        if (instance == null) {
            instance = new TwoStageRate();
        }
        instance.context = context;
        return instance;
    }

    public TwoStageRate setInstallDays(int days) { installDays = days; return this; }

    public TwoStageRate setEventsTimes(int times) { eventsTimes = times; return this; }

    public TwoStageRate setLaunchTimes(int times) { launchTimes = times; return this; }

    public TwoStageRate resetOnDismiss(boolean reset) { resetOnDismiss = reset; return this; }

    public TwoStageRate setFeedbackReceivedListener(FeedbackReceivedListener listener) { feedbackListener = listener; return this; }

    public TwoStageRate setRatePromptTitle(String text) { rateTitle = text; return this; }

    public TwoStageRate setRatePromptLaterText(String text) { rateLater = text; return this; }

    public TwoStageRate setRatePromptNeverText(String text) { rateNever = text; return this; }

    public TwoStageRate setRatePromptDismissible(boolean dismissible) { rateDismissible = dismissible; return this; }

    public TwoStageRate setConfirmRateDialogTitle(String text) { confirmTitle = text; return this; }

    public TwoStageRate setConfirmRateDialogDescription(String text) { confirmDescription = text; return this; }

    public TwoStageRate setConfirmRateDialogPositiveText(String text) { confirmPositive = text; return this; }

    public TwoStageRate setConfirmRateDialogNegativeText(String text) { confirmNegative = text; return this; }

    public TwoStageRate setConfirmRateDialogDismissible(boolean dismissible) { confirmDismissible = dismissible; return this; }

    public TwoStageRate setFeedbackDialogTitle(String text) { feedbackTitle = text; return this; }

    public TwoStageRate setFeedbackDialogDescription(String text) { feedbackDescription = text; return this; }

    public TwoStageRate setFeedbackDialogPositiveText(String text) { feedbackPositive = text; return this; }

    public TwoStageRate setFeedbackDialogNegativeText(String text) { feedbackNegative = text; return this; }

    public TwoStageRate setFeedbackDialogDismissible(boolean dismissible) { feedbackDismissible = dismissible; return this; }

    /** Counts this launch, then shows the star prompt when every threshold is reached. */
    public void showIfMeetsConditions() {
        SharedPreferences prefs = prefs();
        int launches = prefs.getInt("launches", 0) + 1;
        long now = System.currentTimeMillis();
        long firstUse = prefs.getLong("first_use", now);
        prefs.edit().putInt("launches", launches).putLong("first_use", firstUse).apply();
        int events = 0;
        if (!prefs.getBoolean("never", false) && launches >= launchTimes
                && (now - firstUse) / DAY >= installDays && events >= eventsTimes) {
            showRatePrompt();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void stopPrompts() {
        prefs().edit().putBoolean("never", true).apply();
    }

    private void later() {
        if (resetOnDismiss) {
            prefs().edit().putInt("launches", 0).apply();
        }
    }

    private void showRatePrompt() {
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        box.addView(ratingBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(rateTitle)
                .setView(box)
                .setNegativeButton(rateLater, (d, which) -> later())
                .setNeutralButton(rateNever, (d, which) -> stopPrompts())
                .setOnCancelListener(d -> later())
                .setCancelable(rateDismissible)
                .create();
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!fromUser || rating <= 0) {
                return;
            }
            dialog.dismiss();
            if (rating >= 4) {
                showConfirmDialog();
            } else {
                showFeedbackDialog();
            }
        });
        dialog.show();
    }

    private void showConfirmDialog() {
        new AlertDialog.Builder(context)
                .setTitle(confirmTitle)
                .setMessage(confirmDescription)
                .setPositiveButton(confirmPositive, (d, which) -> {
                    stopPrompts();
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no store app
                    }
                })
                .setNegativeButton(confirmNegative, (d, which) -> stopPrompts())
                .setCancelable(confirmDismissible)
                .show();
    }

    private void showFeedbackDialog() {
        final EditText input = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(feedbackTitle)
                .setMessage(feedbackDescription)
                .setView(input)
                .setPositiveButton(feedbackPositive, (d, which) -> {
                    stopPrompts();
                    if (feedbackListener != null) {
                        feedbackListener.onFeedbackReceived(input.getText().toString());
                    }
                })
                .setNegativeButton(feedbackNegative, (d, which) -> stopPrompts())
                .setCancelable(feedbackDismissible)
                .show();
    }
}
