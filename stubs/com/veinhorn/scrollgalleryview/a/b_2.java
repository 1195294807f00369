// Stand-in for the gallery library's load callback, under the name the app's ImageLoadCallback
// calls: a() reports that an image has loaded.
package com.veinhorn.scrollgalleryview.a;

public interface b_2 {
    void a();
}
