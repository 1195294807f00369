// Stand-in for Facebook Audience Network's AdSettings (ad service, not rebuilt here): the stand-in
// ads are always blank test ads, so test mode changes nothing.
package com.facebook.ads;

public class AdSettings {
    public static void setTestMode(boolean testMode) {
    }
}
