/*
 * Opens FullActivity for a tapped grid item, passing the file path from the activity's imagePaths
 * list under path and the tapped position under POS.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CreationItemClickListener implements AdapterView.OnItemClickListener {
    final CreationActivity creationActivity;

    CreationItemClickListener(CreationActivity creationActivity) {
        this.creationActivity = creationActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // The grid position indexes imagePaths directly, so that list must be in the same order as
        // the grid's items.
        String path = this.creationActivity.imagePaths.get(position);

        Intent intent = new Intent(this.creationActivity, FullActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("POS", position);
        this.creationActivity.startActivity(intent);
    }
}
