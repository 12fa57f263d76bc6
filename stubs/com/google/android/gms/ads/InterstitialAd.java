// Stand-in for the ad SDK's full-screen ad. There is no ad server: loadAd marks the ad loaded,
// and show() displays nothing, so it clears that mark and reports the ad closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The ad is marked loaded at once, not asynchronously as in the SDK.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The ad closes at once here, whereas the SDK calls onAdClosed only when the user dismisses
     * it.
     */
    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
