package darkshadow.my_name_pics.name_wishes.api;

import com.squareup.picasso.Callback;
import com.veinhorn.scrollgalleryview.a.b_2;

/**
 * Passes only onSuccess() on to the listener; onError() reaches no one.
 */
class ImageLoadCallback implements Callback {
    private final b_2 listener;

    public ImageLoadCallback(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.a();
    }

    @Override
    public void onError() {
    }
}
