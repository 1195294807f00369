/*
 * Returns the chosen image to whatever started the image selector. The result intent carries
 * RESULT_OK, the image's resource id from the adapter's list under img, the position under pos and
 * the category index under cat_pos. The selector then finishes.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;

    ImageClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.putExtra("img", adapter.images.get(position));
        i.putExtra("pos", position);
        i.putExtra("cat_pos", adapter.categoryPosition);
        adapter.imageSelectorActivity.setResult(Activity.RESULT_OK, i);
        adapter.imageSelectorActivity.finish();
    }
}
