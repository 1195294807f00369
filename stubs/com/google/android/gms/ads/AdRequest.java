// Stand-in for Google Mobile Ads' AdRequest (ad service, not rebuilt here): the stand-in ads are
// always blank test ads, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
