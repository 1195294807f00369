/*
 * Closes the name dialog without taking the typed text. The preview goes back to the last
 * confirmed nameText, or to a default phrase when none has been confirmed, and is then redrawn.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.view.View;

class NameCancelClickListener implements View.OnClickListener {
    final SingleNameActivity singleNameActivity;
    final Dialog dialog;

    NameCancelClickListener(SingleNameActivity singleNameActivity, Dialog dialog) {
        this.singleNameActivity = singleNameActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (singleNameActivity.nameText.equals("")) {
            singleNameActivity.nameView.setString("Any Name Here");
        } else {
            singleNameActivity.nameView.setString(singleNameActivity.nameText);
        }
        singleNameActivity.nameView.invalidate();
        dialog.dismiss();
    }
}
