package darkshadow.my_name_pics.name_wishes.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import darkshadow.my_name_pics.name_wishes.api.AppConstants;

class ImageSaveTask extends AsyncTask {
    final DoubleNameActivity activity;
    String imagePath;
    ProgressDialog progress;

    ImageSaveTask(DoubleNameActivity activity) {
        this.activity=activity;
        imagePath = "";
    }

    // The bitmap is written on the UI thread; the result path is stored in imagePath
    protected String saveBitmap(Bitmap... bitmaps) {
        // Returns null at once; the path reaches showSavedImage through imagePath, not through the
        // task result.
        activity.runOnUiThread(new DoubleNameSaveRunnable(this, bitmaps));
        return null;
    }

    /**
     * The save runnable is queued on the main thread before this, so imagePath is set first; if
     * saving threw, it stays empty, and the failure is shown instead of the final screen.
     */
    protected void showSavedImage(String s) {
        super.onPostExecute(s);
        this.progress.dismiss();
        if (this.imagePath.isEmpty()) {
            Toast.makeText(activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, FinalImageSaveActivity.class);
        intent.putExtra(AppConstants.imagePathKey, this.imagePath);
        activity.startActivity(intent);
    }

    protected Object doInBackground(Object[] arr) {
        return saveBitmap((Bitmap[]) arr);
    }

    protected void onPostExecute(Object obj) {
        showSavedImage((String) obj);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.progress = new ProgressDialog(activity);
        this.progress.setMessage("please wait Image is Saving........");
        // The progress dialog cannot be cancelled, which blocks input until the save finishes.
        this.progress.setCancelable(false);
        this.progress.setIndeterminate(false);
        this.progress.show();
    }
}
