/*
 * Reacts to interstitial ad events for the creation screen. When the ad loads, it is shown
 * straight away and the key ads3 is set in the JsonData preferences. A click also calls show, and
 * the displayed, dismissed and error callbacks do nothing.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class CreationAdListener implements InterstitialAdListener {
    final CreationActivity creationActivity;

    CreationAdListener(CreationActivity creationActivity) {
        this.creationActivity = creationActivity;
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
        this.creationActivity.interstitialAd.show();
        // commit writes the value synchronously, so a later read of JsonData sees it.
        this.creationActivity.preferences = this.creationActivity.getSharedPreferences("JsonData", Context.MODE_PRIVATE);
        this.creationActivity.editor = this.creationActivity.preferences.edit();
        this.creationActivity.editor.putString("ads3", "ads13");
        this.creationActivity.editor.commit();
    }

    @Override
    public void onAdClicked(Ad ad) {
        this.creationActivity.interstitialAd.show();
    }
}
