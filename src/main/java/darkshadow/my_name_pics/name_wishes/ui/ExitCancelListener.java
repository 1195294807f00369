/*
 * Dialog button listener that dismisses the exit dialog and leaves HomeActivity running.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    ExitCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
