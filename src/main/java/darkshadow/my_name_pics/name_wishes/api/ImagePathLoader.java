/*
 * Supplies images to the scroll gallery by loading one local file through Picasso, with a
 * placeholder shown until it is ready; through ImageLoadCallback, the gallery hears only of
 * success.
 */
package darkshadow.my_name_pics.name_wishes.api;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

import darkshadow.my_name_pics.name_wishes.R;

import java.io.File;

public class ImagePathLoader implements MediaLoader {

    /**
     * Both load methods read this same file, which is fixed at construction.
     */
    private String imagePath;

    public ImagePathLoader(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView, final MediaLoader.SuccessCallback loadCallback) {
        Picasso.with(context)
                .load(new File(imagePath))
                .placeholder(R.drawable.placeholder_image)
                .into(imageView, new ImageLoadCallback(loadCallback));
    }

    @Override
    public void loadThumbnail(Context context, ImageView imageView, final MediaLoader.SuccessCallback loadCallback) {
        Picasso.with(context)
                .load(new File(imagePath))
                .resize(100, 100)
                .placeholder(R.drawable.placeholder_image)
                .centerCrop()
                .into(imageView, new ImageLoadCallback(loadCallback));
    }
}
