// Stand-in for the gallery library's image loader interface, which the app's ImagePathLoader
// implements: loadMedia() loads the full image, loadThumbnail() its thumbnail.
package com.veinhorn.scrollgalleryview.loader;

import android.content.Context;
import android.widget.ImageView;

public interface MediaLoader {
    void loadMedia(Context context, ImageView imageView, SuccessCallback callback);

    void loadThumbnail(Context context, ImageView imageView, SuccessCallback callback);

    // Told when an image has loaded.
    interface SuccessCallback {
        void onSuccess();
    }
}
