package darkshadow.my_name_pics.name_wishes.ui;

import android.util.Log;

import java.util.List;

import darkshadow.my_name_pics.name_wishes.api.AppConstants;
import darkshadow.my_name_pics.name_wishes.model.ThumbnailItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PromoLoadCallback implements Callback<List<ThumbnailItem>> {
    final FinalImageSaveActivity activity;

    PromoLoadCallback(FinalImageSaveActivity activity) {
        this.activity = activity;
    }

    public void onResponse(Call<List<ThumbnailItem>> call, Response<List<ThumbnailItem>> response) {
        try {
            // The list is replaced only when response.code() is 200 and response.body() is non-null;
            // otherwise the old items and grid stay.
            if (response.code() == 200 && response.body() != null) {
                FinalImageSaveActivity.images.clear();
                for (int i = 0; i < response.body().size(); i++) {
                    ThumbnailItem item = response.body().get(i);
                    // Skip an entry with no url and the one that points to this app itself
                    if (item.getUrl() != null && !item.getUrl().contains(activity.getPackageName())) {
                        FinalImageSaveActivity.images.add(item);
                    }
                }
                activity.moreAppsGrid.setAdapter(new FinalImageAdapter(activity, activity));
                AppConstants.setGridHeight(activity.moreAppsGrid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are only logged.
     */
    public void onFailure(Call<List<ThumbnailItem>> call, Throwable t) {
        Log.e("TAG", t.toString());
    }
}
