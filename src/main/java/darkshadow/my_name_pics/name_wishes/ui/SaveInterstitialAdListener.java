package darkshadow.my_name_pics.name_wishes.ui;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of the final screen's interstitial. Nothing follows its events: Save shows the ad once
 * it has loaded.
 */
class SaveInterstitialAdListener extends AdListener {
    final FinalImageSaveActivity activity;

    SaveInterstitialAdListener(FinalImageSaveActivity activity) {
        this.activity = activity;
    }
}
