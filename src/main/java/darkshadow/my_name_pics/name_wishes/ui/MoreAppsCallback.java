/*
 * Fills the static HomeActivity.moreApps list from the server's app list, then sets a new
 * HomeAdapter on the grid and passes the grid to AppConstants.setGridHeight. The list is cleared
 * first, so a repeated reply replaces the entries instead of adding to them. A failed call is
 * logged and leaves the list unchanged.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.util.Log;

import darkshadow.my_name_pics.name_wishes.api.AppConstants;
import darkshadow.my_name_pics.name_wishes.model.ThumbnailItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MoreAppsCallback implements Callback<List<ThumbnailItem>> {

    final HomeActivity homeActivity;

    MoreAppsCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onResponse(Call<List<ThumbnailItem>> call, Response<List<ThumbnailItem>> response) {
        try {
            if (response.code() == 200 && response.body() != null) {
                HomeActivity.moreApps.clear();
                for (int i = 0; i < response.body().size(); i++) {

                    ThumbnailItem item = response.body().get(i);
                    // Entries with no url, or whose url contains this app's package name, are left out.
                    if (item.getUrl() != null && !item.getUrl().contains(homeActivity.getPackageName()))
                        HomeActivity.moreApps.add(item);
                    // At most six items are kept: the loop stops once six have been added, so
                    // later entries are never read.
                    if (HomeActivity.moreApps.size() >= 6)
                        break;
                }
                homeActivity.moreAppGrid.setAdapter(new HomeAdapter(homeActivity, homeActivity));
                AppConstants.setGridHeight(homeActivity.moreAppGrid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<List<ThumbnailItem>> call, Throwable t) {
        Log.e("TAG", t.toString());
    }
}
