// Stand-in for the Audience Network interstitial: ad services are not rebuilt here, so no ad ever loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd() {
    }

    /**
     * Ignores the config and never calls a listener.
     */
    public void loadAd(LoadConfig loadConfig) {
    }

    /**
     * Always false here; the real one turns true after a load.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public static class LoadConfig {
        public LoadConfig withAdListener(InterstitialAdListener listener) {
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
