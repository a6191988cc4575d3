// Stand-in for the ad service's interstitial, which is not rebuilt here: it loads at once, shows
// nothing, records that it was shown and reports itself closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public interface AdListener {
        void onAdClosed();
    }

    private AdListener listener;
    private boolean loaded;
    private int shownCount;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads at once, with no AdRequest; the SDK's loadAd loads over the network.
     */
    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        shownCount++;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public int getShownCount() {
        return shownCount;
    }
}
