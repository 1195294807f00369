/*
 * Fills the home screen's native ad area once the ad loads. It reveals the ad container, hides the
 * placeholder, inflates fb_ads1 into the container and copies the ad's title, social context,
 * body, call-to-action text, icon and media into it. An AdChoices view is then added, and the
 * inflated container is registered so taps on it count as ad interactions. Clicks and errors are
 * only logged under the FACEBOOK tag.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import darkshadow.my_name_pics.name_wishes.R;

import java.util.ArrayList;
import java.util.List;

class HomeNativeAdListener implements AdListener {

    final HomeActivity homeActivity;

    HomeNativeAdListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("FACEBOOK", ad.toString());
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // If the callback is for an ad other than the one held in nativeAd, that held ad's view
        // registration is dropped; the rest of the method still reads from homeActivity.nativeAd.
        if (ad != homeActivity.nativeAd) {
            homeActivity.nativeAd.unregisterView();
        }

        homeActivity.bannerLayout = (LinearLayout) homeActivity.findViewById(R.id.native_ad_container);
        homeActivity.bannerLayout.setVisibility(View.VISIBLE);
        LinearLayout fbViewPlaceholder = (LinearLayout) homeActivity.findViewById(R.id.placeholder);
        fbViewPlaceholder.setVisibility(View.GONE);

        LayoutInflater inflater = LayoutInflater.from(homeActivity);
        // attachToRoot is false because the layout is attached by the addView call below; each
        // load adds another copy to bannerLayout.
        homeActivity.adContainer = (LinearLayout) inflater.inflate(R.layout.fb_ads1, homeActivity.bannerLayout, false);
        homeActivity.bannerLayout.addView(homeActivity.adContainer);

        ImageView adIcon = (ImageView) homeActivity.adContainer.findViewById(R.id.native_ad_icon);
        TextView adTitle = (TextView) homeActivity.adContainer.findViewById(R.id.native_ad_title);
        MediaView adMedia = (MediaView) homeActivity.adContainer.findViewById(R.id.native_ad_media);
        TextView adSocialContext = (TextView) homeActivity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView adBody = (TextView) homeActivity.adContainer.findViewById(R.id.native_ad_body);
        Button adCallToAction = (Button) homeActivity.adContainer.findViewById(R.id.native_ad_call_to_action);

        adTitle.setText(homeActivity.nativeAd.getAdTitle());
        adSocialContext.setText(homeActivity.nativeAd.getAdSocialContext());
        adBody.setText(homeActivity.nativeAd.getAdBody());
        adCallToAction.setText(homeActivity.nativeAd.getAdCallToAction());
        // downloadAndDisplayImage fetches the ad's icon image and sets it on adIcon.
        NativeAd.downloadAndDisplayImage(homeActivity.nativeAd.getAdIcon(), adIcon);
        adMedia.setNativeAd(homeActivity.nativeAd);

        LinearLayout adChoicesContainer = (LinearLayout) homeActivity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(homeActivity, homeActivity.nativeAd, true);
        // The AdChoices view goes into a container found on the activity itself, not inside
        // adContainer.
        adChoicesContainer.addView(adChoicesView);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);
        // Registering the whole container makes the entire inflated ad view respond to taps.
        homeActivity.nativeAd.registerViewForInteraction(homeActivity.adContainer);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("FACEBOOK", adError.getErrorMessage());
    }
}
