/*
 * Retrofit interface of three GET endpoints, resolved against the client's base URL; two return
 * JSON lists of thumbnail items and one returns app info.
 */
package darkshadow.my_name_pics.name_wishes.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import darkshadow.my_name_pics.name_wishes.model.ApiResponse;
import darkshadow.my_name_pics.name_wishes.model.ThumbnailItem;

import java.util.List;

public interface ApiService {
    @GET("sampleservice/image_fetch.php")
    Call<List<ThumbnailItem>> getImageList();

    @GET("sampleservice/image_banner.php")
    Call<List<ThumbnailItem>> getBannerList();

    /**
     * Both values are sent as URL-encoded query parameters.
     */
    @GET("installcount/app_info_sample.php")
    Call<ApiResponse> getAppInfo(
            @Query("app_package") String app_package,
            @Query("app_name") String app_name
    );

}
