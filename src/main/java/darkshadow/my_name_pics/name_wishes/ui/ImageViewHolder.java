/*
 * Keeps a grid cell's image view so ImageGridAdapter can reuse it without another lookup.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.widget.ImageView;

class ImageViewHolder {
    ImageView imageView;
}
