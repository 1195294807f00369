// Stand-in for the gallery library's image loader interface, under the name the app's
// ImagePathLoader implements: a() loads the full image, b() its thumbnail.
package com.veinhorn.scrollgalleryview.a;

import android.content.Context;
import android.widget.ImageView;

public interface a_2 {
    void a(Context context, ImageView imageView, b_2 callback);

    void b(Context context, ImageView imageView, b_2 callback);
}
