/*
 * Dialog button handler that simply cancels the dialog it is attached to and changes nothing else.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener item;

    CancelListener(DeleteClickListener item) {
        this.item = item;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
