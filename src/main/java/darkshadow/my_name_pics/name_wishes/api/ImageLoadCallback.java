package darkshadow.my_name_pics.name_wishes.api;

import com.a.a.m;
import com.veinhorn.scrollgalleryview.a.b_2;

/**
 * Passes only a() on to the listener; b() reaches no one.
 */
class ImageLoadCallback implements m {
    private final b_2 listener;

    public ImageLoadCallback(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        listener.a();
    }

    @Override
    public void b() {
    }
}
