package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The ad helper for phones without an IR emitter: the banner of a screen, and one interstitial
 * shown before the next screen, with the same flow as GoogleAdMob.
 */
public class ApplovinMax {

    private Activity mActivity;
    private Context mContext;
    private MaxInterstitialAd mInterstitialAd;
    private Intent mIntent;
    /**
     * Set on each show call; when true, a failed interstitial load still starts mIntent.
     */
    private Boolean mCheckError = false;

    public ApplovinMax(Activity activity, Context context) {
        mActivity = activity;
        mContext = context;
    }

    public ApplovinMax(Context context) {
        mContext = context;
    }

    /**
     * Loads the banner R.id.banner_ad_view of the activity given to the constructor.
     */
    public void ApplovinMaxBannerAds() {
        MaxAdView adView = mActivity.findViewById(R.id.banner_ad_view);
        adView.loadAd();
    }

    public void ApplovinMaxCreateInterstitial(Activity activity) {
        if (SplashActivity.googleAdClick && SplashActivity.facebookAdClick) {
            Log.v("Already Clicked", ">>>>>>>");
            return;
        }
        mInterstitialAd = new MaxInterstitialAd(mContext.getString(R.string.applovin_interstitial_id), activity);
        mInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d(">>>>>", "The interstitial Loaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                mContext.startActivity(mIntent);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                SplashActivity.facebookAdClick = true;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, int errorCode) {
                if (mCheckError) {
                    mContext.startActivity(mIntent);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, int errorCode) {
                mContext.startActivity(mIntent);
            }
        });
        mInterstitialAd.loadAd();
    }

    /**
     * Stores the destination and its extras, then shows the ad when one is ready (the screen opens
     * when it is hidden), or goes straight on.
     */
    public void ApplovinMaxShowInterstitial(Class outPut, Boolean error, String brand, String device) {
        mCheckError = error;
        mIntent = new Intent(mContext, outPut);
        mIntent.putExtra("STRING_I_NEED", brand);
        mIntent.putExtra("STRING_I_NEED_FOR_DEVICES", device);

        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            mInterstitialAd.showAd();
        } else {
            // Navigated here, so a load failure that arrives later does not start mIntent again.
            mCheckError = false;
            mContext.startActivity(mIntent);
            Log.d(">>>>>", "The interstitial wasn't loaded yet.");
        }
    }
}
