/*
 * Background task that shows a progress dialog, posts the picture save to the main thread through
 * SaveImageRunnable, and then dismisses the dialog in onPostExecute. The saved flag is what
 * carries the result from the save to the final step: a success toast is shown only when the flag
 * is true.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

class SaveProgressTask extends AsyncTask {
    final FinalImageSaveActivity activity;
    ProgressDialog progress;
    /**
     * Defaults to false, so no success toast appears unless the flag is set to true before
     * onPostExecute runs.
     */
    boolean saved;

    SaveProgressTask(FinalImageSaveActivity activity) {
        this.activity = activity;
    }

    protected String saveFile(String... strings) {
        // doInBackground runs off the main thread, so the save is queued onto the UI thread and
        // this method returns null at once. Because onPostExecute is also posted to the main
        // thread later, the queued save runs first.
        activity.runOnUiThread(new SaveImageRunnable(this));
        return null;
    }

    /**
     * Dismisses the progress dialog shown in onPreExecute, then confirms with a toast when the
     * picture was saved; a failed save has shown its own toast.
     */
    protected void showSavedToast(String s) {
        super.onPostExecute(s);
        this.progress.dismiss();
        if (saved)
            Toast.makeText(activity.getApplicationContext(), "Save successfully", Toast.LENGTH_SHORT).show();
    }

    protected Object doInBackground(Object[] arr) {
        return saveFile((String[]) arr);
    }

    protected void onPostExecute(Object obj) {
        showSavedToast((String) obj);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.progress = new ProgressDialog(activity);
        this.progress.setMessage("please wait Image is Saving........");
        // The dialog is made non-cancelable so the user cannot dismiss it while the save is still
        // pending.
        this.progress.setCancelable(false);
        this.progress.setIndeterminate(false);
        this.progress.show();
    }
}
