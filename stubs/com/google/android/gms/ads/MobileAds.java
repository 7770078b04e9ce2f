// Stand-in for the Google Mobile Ads SDK (not served by any registry): never fills; see README.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }
}
