package darkshadow.my_name_pics.name_wishes.ui;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of the final screen's interstitial. Nothing follows its events: Save shows the ad once
 * it has loaded.
 */
class InterstitialAdListener2 extends AdListener {
    final FinalImageSaveActivity activity;

    InterstitialAdListener2(FinalImageSaveActivity activity) {
        this.activity = activity;
    }
}
