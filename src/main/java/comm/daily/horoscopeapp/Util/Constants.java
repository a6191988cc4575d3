package comm.daily.horoscopeapp.Util;

public class Constants {
    /**
     * showInterAd - if TRUE, interstitial will be shown, false otherwise
     * adsPerAction - No. of UI interaction actions to be made, before showing Interstitial Ad again
     */

    public static boolean showInterAd = true;
    public static int adsPerAction = 5;
    public static boolean isAdShown = false;
    /**
     * Copied from adsPerAction once when the class loads, so changing adsPerAction later does not
     * change this.
     */
    public static int AdCount = adsPerAction;
    public static boolean showBannerAd = false;
}
