/*
 * Applies the font at the clicked list position to the name preview, redraws it and closes the
 * font dialog. The position indexes AppConstants.fontPaths, the same array FontAdapter lists, so
 * rows and fonts line up.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import darkshadow.my_name_pics.name_wishes.api.AppConstants;

class FontSelectListener implements AdapterView.OnItemClickListener {
    final SingleNameActivity singleNameActivity;
    final Dialog dialog;

    FontSelectListener(SingleNameActivity singleNameActivity, Dialog dialog) {
        this.singleNameActivity = singleNameActivity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Typeface typeface = Typeface.createFromAsset(singleNameActivity.getAssets(), AppConstants.fontPaths[position]);
        singleNameActivity.nameView.setTextFont(typeface);
        singleNameActivity.nameView.invalidate();
        dialog.dismiss();
    }
}
