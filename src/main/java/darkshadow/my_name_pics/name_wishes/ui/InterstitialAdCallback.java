/*
 * Interstitial listener for com.facebook.ads in which every callback has an empty body. Loading,
 * display, dismissal, clicks and errors therefore trigger no action in the activity.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdCallback implements InterstitialAdListener {
    final DoubleNameActivity activity;

    InterstitialAdCallback(DoubleNameActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(Ad ads) {
    }

    public void onAdClicked(Ad ads) {
    }

    public void onInterstitialDisplayed(Ad ads) {
    }

    public void onInterstitialDismissed(Ad ads) {
    }

    public void onError(Ad ads, AdError adsError) {
    }
}
