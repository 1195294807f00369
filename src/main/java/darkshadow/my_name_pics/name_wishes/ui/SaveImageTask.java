/*
 * Saves the edited image while a progress dialog is shown. onPreExecute shows a non-cancelable
 * dialog, doInBackground hands the bitmap to a SaveBitmapRunnable posted to the UI thread, and
 * onPostExecute dismisses the dialog and opens FinalImageSaveActivity with the saved path. The
 * path travels through the savedPath field, which the runnable writes and finishSave reads; the
 * background step itself returns null.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import darkshadow.my_name_pics.name_wishes.api.AppConstants;

class SaveImageTask extends AsyncTask {
    final SingleNameActivity singleNameActivity;
    ProgressDialog progressDialog;
    /**
     * Starts empty, which finishSave treats as a failed save.
     */
    String savedPath = "";

    SaveImageTask(SingleNameActivity singleNameActivity) {
        this.singleNameActivity = singleNameActivity;
    }

    protected String saveBitmap(Bitmap... bitmaps) {
        // The save itself runs on the UI thread, not on this worker thread.
        singleNameActivity.runOnUiThread(new SaveBitmapRunnable(this, bitmaps));

        return null;
    }

    protected void finishSave(String imagePath) {
        // imagePath is null here because the background step returns null; the real path is read
        // from savedPath instead.
        super.onPostExecute(imagePath);

        progressDialog.dismiss();
        // savedPath stays empty when the save threw: the failure is shown and no screen opens.
        if (savedPath.isEmpty()) {
            Toast.makeText(singleNameActivity, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(singleNameActivity, FinalImageSaveActivity.class);
        intent.putExtra(AppConstants.imagePathKey, savedPath);
        singleNameActivity.startActivity(intent);
    }

    @Override
    protected void onPostExecute(Object o) {
        finishSave((String) o);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveBitmap((Bitmap[]) params);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(singleNameActivity);
        progressDialog.setMessage("please wait Image is Saving........");
        // Not cancelable, so the dialog stays up until finishSave dismisses it and opens
        // FinalImageSaveActivity, or shows that the save failed.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }
}
