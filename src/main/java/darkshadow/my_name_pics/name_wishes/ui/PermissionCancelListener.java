/*
 * Dialog button listener that finishes HomeActivity when the user cancels the permission rationale
 * dialog.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.DialogInterface;

class PermissionCancelListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    PermissionCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
