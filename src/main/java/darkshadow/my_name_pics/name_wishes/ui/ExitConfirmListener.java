/*
 * Dialog button listener that dismisses the dialog first and then finishes HomeActivity, so the
 * dialog is gone before its owner closes.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    ExitConfirmListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
