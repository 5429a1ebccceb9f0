// Stand-in for the ad SDK's AdListener: the callbacks this app overrides. The stand-in has no ad to
// give, so it never calls them.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
