/*
 * Every call while interstitials are on takes one off the shared Constants.AdCount. At zero or
 * below with a loaded ad, it marks the ad shown, resets the count and shows the ad; the listener
 * from MainActivity.reloadAd then clears the flag and loads the next one.
 */
package comm.daily.horoscopeapp.Util;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Counts UI actions and shows the interstitial after Constants.adsPerAction of them.
 */
public class Ads {
    /** Loaded by MainActivity.reloadAd. */
    public static InterstitialAd interstitialAd;

    public static void showAds() {
        if (!Constants.showInterAd) {
            return;
        }
        Constants.AdCount--;
        // With no loaded ad the count keeps falling below zero, so the first call after a load
        // shows the ad.
        if (Constants.AdCount <= 0 && interstitialAd != null && interstitialAd.isLoaded()) {
            Constants.isAdShown = true;
            Constants.AdCount = Constants.adsPerAction;
            interstitialAd.show();
        }
    }
}
