package darkshadow.my_name_pics.name_wishes.ui;

import android.content.DialogInterface;

/**
 * OK of the dialog that explains why the permissions are needed: asks for the three
 * permissions again.
 */
class PermissionRationaleListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    PermissionRationaleListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestAppPermissions();
    }
}
