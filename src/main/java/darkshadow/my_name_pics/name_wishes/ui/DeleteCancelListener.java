/*
 * Dialog button listener that cancels the dialog whose button was pressed and leaves the
 * FullActivity open.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

    final FullActivity activity;

    DeleteCancelListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
