/*
 * Lists every font in AppConstants.fontPaths, one row per path, and each row shows the current
 * name text drawn in that font. Rows keep a FontViewHolder as their view tag, so the label lookup
 * runs once per inflated row. The typeface is loaded from the app's assets each time a row is
 * bound.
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

class FontAdapter extends BaseAdapter {
    final SingleNameActivity singleNameActivity;
    private LayoutInflater inflater;
    private Activity activity;

    public FontAdapter(SingleNameActivity singleNameActivity, Activity act) {
        this.singleNameActivity = singleNameActivity;
        inflater = LayoutInflater.from(act);
        this.activity = act;
    }

    public String getFontPath(int position) {
        return AppConstants.fontPaths[position];
    }

    @Override
    public int getCount() {
        return AppConstants.fontPaths.length;
    }

    @Override
    public Object getItem(int i) {
        return getFontPath(i);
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

        // A new holder is made on every call, but it is replaced by the stored tag when a view is
        // recycled.
        FontViewHolder holder = new FontViewHolder();
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_font_name, null);

            holder.label = (TextView) convertView.findViewById(R.id.txtFont);
            convertView.setTag(holder);

        } else {
            holder = (FontViewHolder) convertView.getTag();
        }
        // createFromAsset reads the font file each time a row is bound; position must fall within
        // fontPaths.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), AppConstants.fontPaths[position]);
        holder.label.setTypeface(typeface);
        // When nameText is empty, a fixed sample phrase is shown instead, so each row still
        // previews its font.
        if (singleNameActivity.nameText.equals("")) {
            holder.label.setText("Any Name Hare");
        } else {
            holder.label.setText(singleNameActivity.nameText);
        }
        return convertView;
    }


}
