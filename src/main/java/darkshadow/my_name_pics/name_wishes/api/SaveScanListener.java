/*
 * Completion callback for the media scan started by ImageSaver; it keeps the saver but ignores the
 * scanned path and URI.
 */
package darkshadow.my_name_pics.name_wishes.api;

import android.media.MediaScannerConnection;
import android.net.Uri;

class SaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ImageSaver saver;

    SaveScanListener(ImageSaver imageSaver) {
        this.saver = imageSaver;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
