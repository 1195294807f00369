// Stand-in for Google Mobile Ads' AdSize (ad service, not rebuilt here).
package com.google.android.gms.ads;

public class AdSize {
    public static final int FULL_WIDTH = -1;

    public AdSize(int width, int height) {
    }
}
