package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import darkshadow.my_name_pics.name_wishes.api.AppConstants;

class FontSelectListener2 implements AdapterView.OnItemClickListener {
    final DoubleNameActivity activity;
    final Dialog dialog;

    FontSelectListener2(DoubleNameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The clicked position indexes AppConstants.fontPaths, the same array the font list
        // adapter uses, so list order and font match.
        Typeface externalTypeface = Typeface.createFromAsset(activity.getAssets(), AppConstants.fontPaths[position]);
        activity.nameView.setTextFont(externalTypeface);
        activity.nameView.invalidate();
        dialog.dismiss();
    }
}
