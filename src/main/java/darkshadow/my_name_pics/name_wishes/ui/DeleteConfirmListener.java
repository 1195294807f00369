/*
 * Dialog button listener that deletes the image file the FullActivity is showing. On success it
 * shows a toast and closes that activity; on failure it only shows a toast.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final FullActivity activity;

    DeleteConfirmListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The path is looked up in activity.imagePaths at activity.position, so that position must
        // be a valid index when the button is pressed.
        File file = new File(activity.imagePaths.get(activity.position));
        if (file.delete()) {
            Toast.makeText(activity.getApplicationContext(), "Delete SuccessFully....", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else
            Toast.makeText(activity.getApplicationContext(), "Image Not Delete", Toast.LENGTH_SHORT).show();
    }
}
