/*
 * List adapter for the font picker that shows one row per entry in AppConstants.fontPaths. Each
 * row is drawn in its own font and previews the activity's first name, or a placeholder when that
 * name is empty. Item ids are the row positions, and DoubleNameFontSelectListener uses them to
 * index the same array when a row is tapped. Rows are reused through a FontListViewHolder kept as
 * the view's tag.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.api.AppConstants;

class FontListAdapter extends BaseAdapter {
    final DoubleNameActivity activity;
    private Activity context;
    private LayoutInflater inflater;

    public FontListAdapter(DoubleNameActivity activity, Activity context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Returns the asset path for a row, and getItem returns the same path. An index outside the
     * array throws ArrayIndexOutOfBoundsException.
     */
    public String getFontPath(int position) {
        return AppConstants.fontPaths[position];
    }

    public int getCount() {
        return AppConstants.fontPaths.length;
    }

    public Object getItem(int position) {
        return getFontPath(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        return position == getCount() - 1 ? 1 : 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is created on every call. When a recycled row is reused, the holder only
        // borrows the TextView from the holder already stored in that row's tag.
        final FontListViewHolder holder = new FontListViewHolder();
        View view;
        if (convertView == null) {
            // A row is inflated only when no recycled view is supplied, and its holder is stored
            // as the tag so later calls can find the TextView without a lookup.
            view = ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_font_name, null);
            holder.textView = (TextView) view.findViewById(R.id.txtFont);
            view.setTag(holder);
        } else {
            holder.textView = ((FontListViewHolder) convertView.getTag()).textView;
            view = convertView;
        }
        // Preview each font with the entered first name
        Typeface font = Typeface.createFromAsset(context.getAssets(), AppConstants.fontPaths[position]);
        holder.textView.setTypeface(font);
        if (activity.firstName.equals("")) {
            holder.textView.setText("Any Name Hare");
        } else {
            holder.textView.setText(activity.firstName);
        }
        return view;
    }
}
