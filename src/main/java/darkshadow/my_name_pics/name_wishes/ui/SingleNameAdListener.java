/*
 * Listens for interstitial ad events on the single-name screen; every callback is empty, so
 * loading, showing, clicking or failing ads changes nothing here.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SingleNameAdListener implements InterstitialAdListener {
    final SingleNameActivity singleNameActivity;

    SingleNameAdListener(SingleNameActivity singleNameActivity) {
        this.singleNameActivity = singleNameActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
