/*
 * Handles a tap in the font list by loading the chosen font from the app's assets, applying it to
 * nameView, redrawing the view and closing the dialog.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import darkshadow.my_name_pics.name_wishes.api.AppConstants;

class DoubleNameFontSelectListener implements AdapterView.OnItemClickListener {
    final DoubleNameActivity activity;
    final Dialog dialog;

    DoubleNameFontSelectListener(DoubleNameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position indexes AppConstants.fontPaths directly, which matches FontListAdapter,
        // whose rows follow those same indices.
        Typeface externalTypeface = Typeface.createFromAsset(activity.getAssets(), AppConstants.fontPaths[position]);
        activity.nameView.setTextFont(externalTypeface);
        activity.nameView.invalidate();
        dialog.dismiss();
    }
}
