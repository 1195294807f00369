/*
 * Asks the user to confirm deleting the creation at a given grid position. YES and NO are handled
 * by the confirm and cancel listeners, each of which receives this object.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final CreationAdapter adapter;
    final int position;

    DeleteClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.creationActivity);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure you want delete this?");
        builder.setIcon(android.R.drawable.ic_menu_delete);
        builder.setPositiveButton("YES", new CreationDeleteConfirmListener(this));
        builder.setNegativeButton("NO", new CancelListener(this));
        // show returns without waiting for an answer, so loadImages below runs as soon as the
        // dialog opens, before either button is pressed.
        builder.show();
        this.adapter.creationActivity.loadImages();
    }
}
