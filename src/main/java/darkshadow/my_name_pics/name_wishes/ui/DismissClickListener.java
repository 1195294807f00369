/*
 * Closes the dialog given at construction each time its view is clicked; nothing else about the
 * activity or the dialog is changed.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SingleNameActivity singleNameActivity;
    final Dialog dialog;

    DismissClickListener(SingleNameActivity singleNameActivity, Dialog dialog) {
        this.singleNameActivity = singleNameActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
