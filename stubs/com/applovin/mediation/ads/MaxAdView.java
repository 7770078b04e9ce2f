// Stand-in for the AppLovin MAX SDK (not served by any registry): never fills; see README.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

/** An empty banner: every load fails with NO_FILL, told to the listener set at delivery time. */
public class MaxAdView extends FrameLayout {

    public static final int NO_FILL = 204;

    private MaxAdViewAdListener listener;

    public MaxAdView(Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed("", NO_FILL);
            }
        });
    }
}
