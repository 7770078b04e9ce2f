// Stand-in for the AppLovin MAX SDK (not served by any registry): never fills; see README.
package com.applovin.mediation;

public interface MaxAd {
}
