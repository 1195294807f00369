/*
 * Positive-button handler of a delete confirmation that deletes one saved image file and reports
 * the outcome with a toast.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class CreationDeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener item;

    CreationDeleteConfirmListener(DeleteClickListener item) {
        this.item = item;
    }

    public void onClick(DialogInterface dialog, int id) {
        // The path comes from the adapter's paths list at the position held by the originating
        // DeleteClickListener.
        File file = new File(item.adapter.paths.get(item.position));
        boolean deleted = file.delete();
        if (deleted) {
            Toast.makeText(item.adapter.creationActivity.getApplicationContext(), "Delete SuccessFully....", Toast.LENGTH_SHORT).show();
            // The list is reloaded only after a successful delete, so it stays unchanged when
            // File.delete returns false.
            item.adapter.creationActivity.loadImages();
        } else {
            Toast.makeText(item.adapter.creationActivity.getApplicationContext(), "Image Not Delete", Toast.LENGTH_SHORT).show();
        }
    }
}
