package darkshadow.my_name_pics.name_wishes.ui;

import android.content.Context;
import android.util.Log;

import darkshadow.my_name_pics.name_wishes.model.ApiResponse;

/**
 * Records a reported install by writing "uname"="install" to the "JsonData" prefs. This happens
 * only when the result has status 200, a non-null body and getSuccess() == 1.
 */
class InstallReportCallback implements c.k<ApiResponse> {

    final HomeActivity homeActivity;

    InstallReportCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void a(c.h<ApiResponse> call, final c.aw<ApiResponse> response) {
        try {
            if (response.a() == 200 && response.b() != null && response.b().getSuccess() == 1) {
                Log.d("Response", "App Install : " + response.b().getSuccess() + " : " + response.b().getMessage());
                homeActivity.prefs = homeActivity.getSharedPreferences("JsonData", Context.MODE_PRIVATE);
                homeActivity.prefsEditor = homeActivity.prefs.edit();
                homeActivity.prefsEditor.putString("uname", "install");
                // commit writes synchronously on the thread that runs this callback.
                homeActivity.prefsEditor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures leave the prefs unchanged.
     */
    @Override
    public void a(c.h<ApiResponse> call, Throwable t) {
    }
}
