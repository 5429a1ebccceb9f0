// Stand-in for the ad SDK's AdRequest, which no registry reached here serves: only the members
// this app calls. It carries nothing, since the stand-in never fetches an ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        /**
         * This builder ignores the id; the SDK's builder records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
