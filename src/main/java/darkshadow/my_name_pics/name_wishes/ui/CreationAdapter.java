/*
 * Backs a grid of saved images given by file paths. Each cell inflates grid_singlecreation,
 * decodes its file at reduced size and wires delete and share buttons that carry the cell's
 * position. Paths are appended through addPath, and the count follows the list size. Decoding
 * takes two passes: the bounds are read first, a sample factor is derived from them, and then the
 * pixels are decoded. Each decoded bitmap is also stored in the activity's bitmap field, so that
 * field holds the last cell drawn.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import darkshadow.my_name_pics.name_wishes.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class CreationAdapter extends BaseAdapter {
    ArrayList<String> paths = new ArrayList<>();
    private Context context;
    final CreationActivity creationActivity;

    public CreationAdapter(CreationActivity creationActivity, Context context) {
        this.creationActivity = creationActivity;
        this.context = context;
    }

    /**
     * Derives an integer subsample factor from the decoded bounds. For an 800 by 600 image and a
     * 200 by 200 request, width is larger, so the factor is round(600/200) = 3. An image no larger
     * than the request in either dimension keeps 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round(((float) height) / ((float) reqHeight));
            } else {
                inSampleSize = Math.round(((float) width) / ((float) reqWidth));
            }
        }
        return inSampleSize;
    }

    public Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap; calculateInSampleSize needs those values.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Cleared again so the second decode returns pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public Uri saveToGallery(Context context, Bitmap finalBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage adds the bitmap to the device media store under the title Title and returns
        // its content URI as a string, which is parsed into a Uri.
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), finalBitmap, "Title", null));
    }

    void addPath(String path) {
        this.paths.add(path);
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parentView) {
        View view;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled cell view is reused; only a missing one is inflated.
        if (convertView == null) {
            view = inflater.inflate(R.layout.grid_singlecreation, parentView, false);
        } else {
            view = convertView;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.grid_image);
        Button btnDelete = (Button) view.findViewById(R.id.btnDelete);
        Button btnShare = (Button) view.findViewById(R.id.btnShare);
        // New listeners are set on every bind, so a recycled cell's buttons act on its current
        // position.
        btnDelete.setOnClickListener(new DeleteClickListener(this, position));
        btnShare.setOnClickListener(new ShareClickListener(this, position));
        // The file is decoded again on every bind, at a size near 200 by 200 pixels.
        this.creationActivity.bitmap = decodeSampledBitmap(this.paths.get(position), 200, 200);
        imageView.setImageBitmap(this.creationActivity.bitmap);
        return view;
    }
}
