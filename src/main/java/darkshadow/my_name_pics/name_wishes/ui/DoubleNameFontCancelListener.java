/*
 * Cancel-button handler for the font dialog that only dismisses it, leaving nameView's current
 * typeface in place because no font is applied.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.view.View;

class DoubleNameFontCancelListener implements View.OnClickListener {
    final DoubleNameActivity activity;
    final Dialog dialog;

    DoubleNameFontCancelListener(DoubleNameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
