/*
 * Runnable that saves the first bitmap of the array through AppConstants.saveBitmap and stores the
 * returned path on the owning ImageSaveTask.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.graphics.Bitmap;

import java.io.IOException;

import darkshadow.my_name_pics.name_wishes.api.AppConstants;

class DoubleNameSaveRunnable implements Runnable {
    final ImageSaveTask task;
    final Bitmap[] bitmaps;

    DoubleNameSaveRunnable(ImageSaveTask task, Bitmap[] bitmaps) {
        this.task = task;
        this.bitmaps = bitmaps;
    }

    public void run() {
        try {
            // If an IOException is thrown, imagePath is not assigned and keeps its earlier value.
            task.imagePath = AppConstants.saveBitmap(bitmaps[0], task.activity);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
