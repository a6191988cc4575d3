/*
 * Checks the interstitial counter end to end. Dashboard taps made while offline each reach
 * Ads.showAds without opening a screen, and the test InterstitialAd counts each show.
 */
package comm.daily.horoscopeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import comm.daily.horoscopeapp.Util.Ads;
import comm.daily.horoscopeapp.Util.Constants;

import org.junit.Test;

public class AdsTest extends AppTest {

    /** Dashboard taps offline: each is counted, and none opens a screen. */
    private void tapsOffline(int taps) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the tap gets the offline toast instead of a screen, so the next
        // tap starts from the dashboard again.
        shadowOf(manager).setActiveNetworkInfo(null);
        for (int i = 0; i < taps; i++) {
            tap(R.id.cancerLV);
        }
    }

    @Test
    public void interstitialAfterAdsPerActionTaps() {
        int shown = Ads.interstitialAd.getShownCount();
        // AppTest resets AdCount to adsPerAction, so one tap short leaves it at 1 and nothing
        // shows. With adsPerAction 3, for example, two taps bring it to 1 and the third to 0.
        tapsOffline(Constants.adsPerAction - 1);
        assertEquals(shown, Ads.interstitialAd.getShownCount());
        tapsOffline(1);
        assertEquals(shown + 1, Ads.interstitialAd.getShownCount());
        // The show reset the count. The test ad closes at once, which runs the listener: it clears
        // isAdShown and loads the next ad.
        assertEquals(Constants.adsPerAction, Constants.AdCount);
        assertFalse(Constants.isAdShown);
        assertTrue(Ads.interstitialAd.isLoaded());
    }

    @Test
    public void noInterstitialWhenTurnedOff() {
        // AppTest sets it back to true before the next test.
        Constants.showInterAd = false;
        int shown = Ads.interstitialAd.getShownCount();
        tapsOffline(2 * Constants.adsPerAction);
        assertEquals(shown, Ads.interstitialAd.getShownCount());
    }
}
