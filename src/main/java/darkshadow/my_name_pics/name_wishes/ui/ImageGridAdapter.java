/*
 * Shows one category's images, given as a list of Integer drawable resource ids, as 85 by 85
 * thumbnails in a grid. Each cell's click listener is replaced on every bind with an
 * ImageClickListener for that position, which hands the id, position and category index back
 * through the selector's result. Recycled rows reuse the ImageViewHolder stored in their tag.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import darkshadow.my_name_pics.name_wishes.R;

import java.util.ArrayList;

class ImageGridAdapter extends BaseAdapter {
    final ImageSelectorActivity imageSelectorActivity;
    int categoryPosition;
    ArrayList<Integer> images;
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * imgs is a raw ArrayList assigned to the Integer list, so it must hold only Integer values
     * for getView's intValue call to work.
     */
    public ImageGridAdapter(ImageSelectorActivity imageSelectorActivity, int pos, ArrayList imgs, Activity act) {
        this.imageSelectorActivity = imageSelectorActivity;
        this.images = imgs;
        inflater = LayoutInflater.from(act);
        this.activity = act;
        this.categoryPosition = pos;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getCount() - 1 ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parentView) {

        ImageViewHolder holder = new ImageViewHolder();
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_image, null);

            holder.imageView = (ImageView) convertView.findViewById(R.id.imgFrame);
            convertView.setTag(holder);

        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        convertView.setOnClickListener(new ImageClickListener(this, position));

        // resize with centerInside scales the image to fit within 85 by 85 while keeping its
        // aspect ratio; the placeholder drawable shows until loading finishes.
        Picasso.with(activity).load(images.get(position).intValue()).resize(85, 85).centerInside().placeholder(R.drawable.placeholder)
                .into(holder.imageView);

        return convertView;
    }


}
