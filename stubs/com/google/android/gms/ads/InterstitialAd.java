// Stand-in for the ad SDK's full-screen ad. It has no ad to give: nothing shows and no listener
// fires.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Fetches nothing, so no AdListener callback ever fires.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
