/*
 * AdMob listener for the final screen. A load failure is only logged with its error code. A
 * successful load shows the top ad container, hides the bottom container and adds the activity's
 * native ad view.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

import darkshadow.my_name_pics.name_wishes.R;

class SaveAdListener extends AdListener {
    final FinalImageSaveActivity activity;

    SaveAdListener(FinalImageSaveActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.d("Ad", "Failed To  Load : " + i);
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        activity.topAdLayout = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        activity.bottomAdLayout = (LinearLayout) activity.findViewById(R.id.aboutus_container);
        activity.topAdLayout.setVisibility(View.VISIBLE);
        activity.bottomAdLayout.setVisibility(View.GONE);
        // Android throws IllegalStateException if nativeAdView already has a parent when it is
        // added here.
        activity.topAdLayout.addView(activity.nativeAdView);
    }
}
