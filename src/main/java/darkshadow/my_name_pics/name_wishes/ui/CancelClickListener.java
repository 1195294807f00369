/*
 * Dismisses the dialog passed to its constructor each time the view it is attached to is clicked,
 * leaving the activity's state unchanged.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SingleNameActivity singleNameActivity;
    final Dialog dialog;

    CancelClickListener(SingleNameActivity singleNameActivity, Dialog dialog) {
        this.singleNameActivity = singleNameActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
