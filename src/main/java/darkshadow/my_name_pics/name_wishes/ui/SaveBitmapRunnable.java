/*
 * Saves the first bitmap of the array through AppConstants.saveBitmap and stores the returned path
 * in the task's savedPath. On an IOException the stack trace is printed and savedPath keeps its
 * previous value.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.graphics.Bitmap;

import darkshadow.my_name_pics.name_wishes.api.AppConstants;

import java.io.IOException;

class SaveBitmapRunnable implements Runnable {
    final SaveImageTask task;
    final Bitmap[] bitmaps;

    SaveBitmapRunnable(SaveImageTask task, Bitmap[] bitmaps) {
        this.task = task;
        this.bitmaps = bitmaps;
    }

    @Override
    public void run() {
        try {
            // Only bitmaps[0] is used, so the array must hold at least one element.
            this.task.savedPath = AppConstants.saveBitmap(this.bitmaps[0], this.task.singleNameActivity);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
