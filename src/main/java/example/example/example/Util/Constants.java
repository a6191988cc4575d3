/*
 * Mutable static ad settings; AdCount copies adsPerAction once, at class load.
 */
package example.example.example.Util;

public class Constants {
    public static boolean showInterAd = true;
    public static int adsPerAction = 5;
    public static boolean isAdShown = false;
    public static int AdCount = adsPerAction;
    public static boolean showBannerAd = false;
}
