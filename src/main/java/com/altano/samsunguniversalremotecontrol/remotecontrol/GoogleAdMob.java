/*
 * Shows Google AdMob interstitial and banner ads and opens the next remote-control screen, either
 * after an interstitial closes or at once when no ad can be shown. createAdmobInterstitionalAds
 * starts loading the interstitial and attaches the listener. showGoogleAdMob or
 * showSavedGoogleAdMob then builds the target Intent into mIntent, which the listener starts
 * later. Each of these methods first checks the two static click flags on SplashActivity; when
 * both are true, no ad is requested or shown. Ad click, load-failure and leave-app events copy the
 * "IrC" boolean "nmmber" into the "Ads" int "nmmber": 2 when it is true, 3 when it is false or
 * absent.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GoogleAdMob extends Intent {

    /**
     * Stays null until createAdmobInterstitionalAds runs with at least one click flag false. The
     * show methods call isLoaded on it whenever a flag is false, so that method has to run first.
     */
    private InterstitialAd mInterstitialAd;
    private Context mContext;
    /**
     * The screen to open next. Each show method replaces it, and the listener's onAdClosed and
     * onAdFailedToLoad start whichever Intent it holds at that moment.
     */
    private Intent mIntent;
    /**
     * When true, a load failure opens mIntent itself. That lets a caller that passed error=true
     * still reach the next screen if the ad fails after the show call.
     */
    private Boolean mCheckError = false;
    /**
     * The "Setting Up Your Remote..." dialog shown over this screen as the next one opens; the
     * screen dismisses it through dismissProgressDialog when it is shown again.
     */
    private ProgressDialog mProgressDialog;

    public GoogleAdMob(Context context) {
        mContext = context;
    }

    public void createAdmobInterstitionalAds() {

        // Both flags being set means ads have already been clicked, so no interstitial is created
        // and mInterstitialAd keeps its previous value.
        if (SplashActivity.googleAdClick && SplashActivity.facebookAdClick) {
            Log.v("Already Clicked", ">>>>>>>");
        } else {
            mInterstitialAd = new InterstitialAd(mContext);
            mInterstitialAd.setAdUnitId(mContext.getString(R.string.google_Interstitial_id));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(">>>>>", "The interstitial Loaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    // Maps the "IrC" boolean to an "Ads" int: true gives 2, and false or missing
                    // gives 3. onAdClicked and onAdLeftApplication apply the same mapping.
                    SharedPreferences irPrefs = mContext.getSharedPreferences(
                            "IrC", Context.MODE_PRIVATE);
                    Boolean check = irPrefs.getBoolean("nmmber",
                            false);
                    if (check) {
                        SharedPreferences adsPrefs = mContext
                                .getSharedPreferences(
                                        "Ads", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = adsPrefs.edit();
                        editor.putInt("nmmber", 2).apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 2");

                    } else {
                        SharedPreferences adsPrefs = mContext
                                .getSharedPreferences(
                                        "Ads", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = adsPrefs.edit();
                        editor.putInt("nmmber", 3).apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");

                    }
                    // Set by the latest show call; the else branches of both show methods reset it
                    // to false once they have navigated.
                    if (mCheckError) {
                        mContext.startActivity(mIntent);
                    }
                }

                @Override
                public void onAdClicked() {
                    // From now on, createAdmobInterstitionalAds, googleBannerAds and the show
                    // methods skip ads only if facebookAdClick is also true.
                    SplashActivity.googleAdClick = true;
                    SharedPreferences irPrefs = mContext.getSharedPreferences(
                            "IrC", Context.MODE_PRIVATE);
                    Boolean check = irPrefs.getBoolean("nmmber",
                            false);
                    if (check) {
                        SharedPreferences adsPrefs = mContext
                                .getSharedPreferences(
                                        "Ads", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = adsPrefs.edit();
                        editor.putInt("nmmber", 2).apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 2");

                    } else {
                        SharedPreferences adsPrefs = mContext
                                .getSharedPreferences(
                                        "Ads", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = adsPrefs.edit();
                        editor.putInt("nmmber", 3).apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");

                    }
                }

                @Override
                public void onAdOpened() {
                    Log.d(">>>>>", "Ad Open ");
                }

                @Override
                public void onAdLeftApplication() {

                    SharedPreferences irPrefs = mContext.getSharedPreferences(
                            "IrC", Context.MODE_PRIVATE);
                    Boolean check = irPrefs.getBoolean("nmmber",
                            false);
                    if (check) {
                        SharedPreferences adsPrefs = mContext
                                .getSharedPreferences(
                                        "Ads", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = adsPrefs.edit();
                        editor.putInt("nmmber", 2).apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 2");

                    } else {
                        SharedPreferences adsPrefs = mContext
                                .getSharedPreferences(
                                        "Ads", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = adsPrefs.edit();
                        editor.putInt("nmmber", 3).apply();
                        Log.d(">>>>", "Interstitial ad clicked! >>>> 3");

                    }
                    Log.d(">>>>>", "ad close");
                }

                @Override
                public void onAdClosed() {
                    // Closing the interstitial is the normal way forward after a show call that
                    // found the ad loaded. The new dialog is kept so the next screen can close it
                    // through dismissProgressDialog.
                    mContext.startActivity(mIntent);
                    mProgressDialog = ProgressDialog.show(mContext, "",
                            "Setting Up Your Remote...", true);

                }
            });
        }
    }

    /**
     * Tries to put an interstitial in front of the screen given by outPut, passing the brand and
     * device as extras. There are three cases: ads are skipped and the screen opens now; the ad is
     * loaded and appears after a two-second countdown; or the ad is not ready and the screen opens
     * now.
     */
    public void showGoogleAdMob(Class outPut, Boolean error, String brand, String device) {
        mCheckError = error;
        mIntent = new Intent(mContext, outPut);
        mIntent.putExtra("STRING_I_NEED", brand);
        mIntent.putExtra("STRING_I_NEED_FOR_DEVICES", device);

        if (SplashActivity.googleAdClick && SplashActivity.facebookAdClick) {
            mContext.startActivity(mIntent);
            mProgressDialog = ProgressDialog.show(mContext, "",
                    "Setting Up Your Remote...", true);

        } else if (mInterstitialAd.isLoaded()) {
            // This countdown dialog is a local, not mProgressDialog, so dismissProgressDialog
            // cannot close it; only onFinish does.
            final ProgressDialog progressDialog = ProgressDialog.show(mContext, "", "Please wait loading ads. Seconds remaining: ", true);

            // Two seconds with one-second ticks, so the message counts down about 1 and then 0.
            // The dialog is dismissed as the ad is shown.
            new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                    progressDialog.setMessage("Please wait loading ads. Seconds remaining: " + ((millisUntilFinished) / 1000));
                }

                public void onFinish() {
                    progressDialog.dismiss();
                    // Opening the next screen is left to onAdClosed, or to nothing if the ad never
                    // closes.
                    mInterstitialAd.show();
                }
            }.start();

        } else {
            // Navigated here, so a load failure that arrives later does not start mIntent again.
            mCheckError = false;
            mContext.startActivity(mIntent);
            mProgressDialog = ProgressDialog.show(mContext, "",
                    "Setting Up Your Remote...", true);
            Log.d(">>>>>", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Works like showGoogleAdMob but adds only the brand extra and shows a loaded interstitial at
     * once, with no countdown dialog.
     */
    void showSavedGoogleAdMob(Class outPut, Boolean error, String brand) {
        mCheckError = error;
        mIntent = new Intent(mContext, outPut);
        mIntent.putExtra("STRING_I_NEED", brand);


        if (SplashActivity.googleAdClick && SplashActivity.facebookAdClick) {
            mContext.startActivity(mIntent);
            mProgressDialog = ProgressDialog.show(mContext, "",
                    "Setting Up Your Remote...", true);

        } else if (mInterstitialAd.isLoaded()) {
            // As in showGoogleAdMob, the listener's onAdClosed opens mIntent after this.
            mInterstitialAd.show();
        } else {
            // Navigated here, so a load failure that arrives later does not start mIntent again.
            mCheckError = false;
            mContext.startActivity(mIntent);
            mProgressDialog = ProgressDialog.show(mContext, "",
                    "Setting Up Your Remote...", true);
            Log.d(">>>>>", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Closes only the last "Setting Up Your Remote..." dialog created here, and does nothing
     * before any was shown.
     */
    void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Fills the AdView with id googleAdView inside the given view. When both click flags are set,
     * the view's visibility is left as the layout defines it.
     */
    public void googleBannerAds(View view) {
        if (SplashActivity.googleAdClick && SplashActivity.facebookAdClick) {
            Log.v("Already Clicked", ">>>>>>>");
        } else {
            AdView mAdView = view.findViewById(R.id.googleAdView);
            // Made visible before the request, so the banner takes its space even while the load
            // is pending.
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // Unlike the interstitial listener, a banner click always writes 2, whatever
                    // "IrC" holds.
                    SplashActivity.googleAdClick = true;
                    SharedPreferences adsPrefs = mContext
                            .getSharedPreferences(
                                    "Ads", Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = adsPrefs.edit();
                    editor.putInt("nmmber", 2).apply();
                    Log.d(">>>>", "Interstitial ad clicked! >>>> 2");
                }
            });
        }

    }
}
