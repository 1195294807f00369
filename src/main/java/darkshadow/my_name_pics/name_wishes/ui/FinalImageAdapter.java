/*
 * List adapter that shows each ThumbnailItem in the static FinalImageSaveActivity.images list as a
 * row with a Picasso-loaded picture and a title. The count, the items and the row views all read
 * that shared list directly, so the rows show whatever it holds when the list view rebinds. Item
 * ids are simply the positions.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.model.ThumbnailItem;

public class FinalImageAdapter extends BaseAdapter {

    private Context context;
    final FinalImageSaveActivity activity;

    public FinalImageAdapter(FinalImageSaveActivity finalImageSaveActivity, Context context) {
        this.activity = finalImageSaveActivity;
        this.context = context;
    }

    public ThumbnailItem getItemModel(int position) {
        return FinalImageSaveActivity.images.get(position);
    }

    public int getCount() {
        return FinalImageSaveActivity.images.size();
    }

    public Object getItem(int position) {
        return getItemModel(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated only when no recycled view is passed in; a recycled row is reused,
        // and its image and text are overwritten below.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_ads_listview, parent, false);

        ImageView i = (ImageView) convertView.findViewById(R.id.imgFront);
        TextView t = (TextView) convertView.findViewById(R.id.name);
        // Picasso loads the item's image path into the row's ImageView asynchronously, with the
        // activity as its context.
        Picasso.with(activity).load(getItemModel(position).getImgPath()).into(i);
        t.setText(getItemModel(position).getTitle());
        return convertView;
    }
}
