package darkshadow.my_name_pics.name_wishes.ui;

import android.util.Log;

import java.util.List;

import darkshadow.my_name_pics.name_wishes.api.AppConstants;
import darkshadow.my_name_pics.name_wishes.model.ThumbnailItem;

class PromoLoadCallback implements c.k<List<ThumbnailItem>> {
    final FinalImageSaveActivity activity;

    PromoLoadCallback(FinalImageSaveActivity activity) {
        this.activity = activity;
    }

    public void a(c.h<List<ThumbnailItem>> hVar, c.aw<List<ThumbnailItem>> response) {
        try {
            // The list is replaced only when response.a() is 200 and response.b() is non-null;
            // otherwise the old items and grid stay.
            if (response.a() == 200 && response.b() != null) {
                FinalImageSaveActivity.images.clear();
                for (int i = 0; i < response.b().size(); i++) {
                    ThumbnailItem item = response.b().get(i);
                    // Skip the entry that points to this app itself
                    if (!item.getUrl().contains(activity.getPackageName())) {
                        FinalImageSaveActivity.images.add(item);
                    }
                }
                activity.moreAppsGrid.setAdapter(new FinalImageAdapter(activity, activity));
                AppConstants.updateGridLayout(activity.moreAppsGrid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are only logged.
     */
    public void a(c.h<List<ThumbnailItem>> hVar, Throwable th) {
        Log.e("TAG", th.toString());
    }
}
