package darkshadow.my_name_pics.name_wishes.ui;

import android.content.DialogInterface;

/**
 * OK of the dialog shown when the permissions were refused with no explanation due: asks for the three
 * permissions again.
 */
class PermissionRetryListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    PermissionRetryListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestAppPermissions();
    }
}
