/*
 * Click handler for a dialog button that copies the activity's stored first and second names into
 * nameView, using the placeholder "Any Name Here" for any name that is an empty string. It then
 * redraws the view so the new strings appear, and closes the dialog.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.view.View;

class ApplyTextClickListener implements View.OnClickListener {
    final DoubleNameActivity activity;
    final Dialog dialog;

    ApplyTextClickListener(DoubleNameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (activity.firstName.equals("")) {
            activity.nameView.setString1("Any Name Here");
        } else {
            activity.nameView.setString1(activity.firstName);
        }
        if (activity.secondName.equals("")) {
            activity.nameView.setString2("Any Name Here");
        } else {
            activity.nameView.setString2(activity.secondName);
        }
        activity.nameView.invalidate();
        dialog.dismiss();
    }
}
