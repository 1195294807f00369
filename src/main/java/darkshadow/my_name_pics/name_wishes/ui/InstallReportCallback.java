/*
 * Handles the server's reply to an install report. Only an HTTP 200 reply whose body has success
 * equal to 1 records the install, by storing uname as install in the JsonData preferences. Any
 * exception while reading the reply is printed and otherwise ignored, and a network failure does
 * nothing.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.Context;
import android.util.Log;

import darkshadow.my_name_pics.name_wishes.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InstallReportCallback implements Callback<ApiResponse> {

    final HomeActivity homeActivity;

    InstallReportCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, final Response<ApiResponse> response) {
        try {
            // Retrofit gives a null body for non-2xx replies, so the null check must come before
            // getSuccess is read.
            if (response.code() == 200 && response.body() != null && response.body().getSuccess() == 1) {
                Log.d("Response", "App Install : " + response.body().getSuccess() + " : " + response.body().getMessage());
                homeActivity.prefs = homeActivity.getSharedPreferences("JsonData", Context.MODE_PRIVATE);
                homeActivity.prefsEditor = homeActivity.prefs.edit();
                homeActivity.prefsEditor.putString("uname", "install");
                homeActivity.prefsEditor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
    }
}
