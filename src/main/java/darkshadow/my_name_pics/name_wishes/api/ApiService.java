package darkshadow.my_name_pics.name_wishes.api;

import c.b.f;
import c.b.s;
import c.h;

import darkshadow.my_name_pics.name_wishes.model.ApiResponse;
import darkshadow.my_name_pics.name_wishes.model.ThumbnailItem;

import java.util.List;

/**
 * Annotation values are used exactly as written, so renaming a Java method or parameter here does
 * not change them.
 */
public interface ApiService {
    @f(a = "sampleservice/image_fetch.php")
    h<List<ThumbnailItem>> getImageList();

    @f(a = "sampleservice/image_banner.php")
    h<List<ThumbnailItem>> getBannerList();

    @f(a = "installcount/app_info_sample.php")
    h<ApiResponse> getAppInfo(
            @s(a = "app_package") String app_package,
            @s(a = "app_name") String app_name
    );

}
