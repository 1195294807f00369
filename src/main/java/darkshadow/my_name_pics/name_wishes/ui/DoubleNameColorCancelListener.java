/*
 * Cancel-button handler for the color dialog that only dismisses it, so nameView keeps its
 * previous color and the picker's choice is not applied.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.view.View;

class DoubleNameColorCancelListener implements View.OnClickListener {
    final DoubleNameActivity activity;
    final Dialog dialog;

    DoubleNameColorCancelListener(DoubleNameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
