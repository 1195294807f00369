/*
 * Shows the entries of the shared static list HomeActivity.moreApps as grid rows, each with its
 * title and an image that Picasso loads from the item's image path. Count and items read that list
 * directly, so the list must hold the wanted entries before the grid lays out. MoreAppsCallback
 * fills it before setting this adapter.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.model.ThumbnailItem;

public class HomeAdapter extends BaseAdapter {
    private Context context;
    final HomeActivity homeActivity;

    public HomeAdapter(HomeActivity homeActivity, Context context) {
        this.homeActivity = homeActivity;
        this.context = context;
    }

    public ThumbnailItem getMoreApp(int position) {
        return HomeActivity.moreApps.get(position);
    }

    @Override
    public int getCount() {
        return HomeActivity.moreApps.size();
    }

    @Override
    public Object getItem(int i) {
        return getMoreApp(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parentView) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // A row is inflated only when no recycled view is given.
            convertView = inflater.inflate(R.layout.row_ads, parentView, false);
        }

        ImageView imgFront = (ImageView) convertView.findViewById(R.id.imgFront);
        TextView adtext = (TextView) convertView.findViewById(R.id.name);
        // NO_CACHE makes Picasso skip its memory cache lookup, so each bind loads the image again
        // instead of reusing a cached copy.
        Picasso.with(homeActivity).load(HomeActivity.moreApps.get(position).getImgPath())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(imgFront);
        adtext.setText(HomeActivity.moreApps.get(position).getTitle());

        return convertView;
    }
}
