package darkshadow.my_name_pics.name_wishes.api;

import com.squareup.picasso.Callback;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

/**
 * Passes only onSuccess() on to the listener; onError() reaches no one.
 */
class ImageLoadCallback implements Callback {
    private final MediaLoader.SuccessCallback listener;

    public ImageLoadCallback(MediaLoader.SuccessCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.onSuccess();
    }

    @Override
    public void onError() {
    }
}
