/*
 * Share-button handler for one saved creation. It decodes the image file at its position and
 * passes the bitmap to the adapter's saveToGallery to get a Uri. It then opens a share chooser
 * carrying that image and the app link.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import darkshadow.my_name_pics.name_wishes.api.AppConstants;

class ShareClickListener implements View.OnClickListener {
    final CreationAdapter gallery;
    final int position;

    ShareClickListener(CreationAdapter gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    public void onClick(View v) {
        // The decoded bitmap is kept on the activity as shareBitmap. BitmapFactory.decodeFile
        // returns null when the file cannot be decoded.
        gallery.creationActivity.shareBitmap = BitmapFactory.decodeFile(gallery.paths.get(position));
        Uri uri = gallery.saveToGallery(gallery.creationActivity.getApplicationContext(), gallery.creationActivity.shareBitmap);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.appUrl);
        gallery.creationActivity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
}
