// Stand-in for the Google Mobile Ads listener: ad services are not rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only two of the real listener's callbacks exist.
     */
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
