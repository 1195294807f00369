/*
 * Writes a bitmap as a lossless PNG into a folder under external storage, names it by the current
 * time, then hands the file to the media scanner. The context passed to save is kept in a field
 * that the toast and scan helpers read, so those helpers only work after save has set it.
 */
package darkshadow.my_name_pics.name_wishes.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ImageSaver {

    /**
     * Static, so it holds the name last chosen by any instance; it is set before the write, even
     * when the write then fails.
     */
    public static String savedFileName = null;

    private String folderPath;

    private Context context;

    public ImageSaver() {
        this.folderPath = "/" + AppConstants.folderName;
    }

    private String createFileName() {
        Calendar calendar = Calendar.getInstance();
        // The name has one-second resolution, so two saves in the same second get one name, and
        // the later one replaces the earlier.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        return dateFormat.format(calendar.getTime());
    }

    private void scanMedia(File file) {
        String[] paths = new String[]{file.toString()};
        MediaScannerConnection.scanFile(context, paths, null, new SaveScanListener(this));
    }

    private void showNotFoundToast() {
        Toast.makeText(context, "Picture not found", Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the picture was written. With no picture, or when the write fails, it shows
     * "Picture not found" and gives false.
     */
    public boolean save(Context context, Bitmap bitmap) {

        this.context = context;
        if (bitmap == null) {
            showNotFoundToast();
            return false;
        }

        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + this.folderPath;

        String fileName = createFileName();

        File targetDirPath = new File(dirPath);
        this.savedFileName = fileName + ".png";
        if (!targetDirPath.exists()) {
            // If the folder cannot be made, opening the stream throws FileNotFoundException and
            // the toast is shown.
            targetDirPath.mkdirs();
        }

        File targetFilePath = new File(targetDirPath, savedFileName);
        if (targetFilePath.exists()) {
            targetFilePath.delete();
        }
        try {
            FileOutputStream outputStream = new FileOutputStream(targetFilePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // The scan runs only after the stream is closed, so the scanner sees the complete
            // file.
            scanMedia(targetFilePath);
            return true;
        } catch (FileNotFoundException e) {
            showNotFoundToast();
        } catch (IOException e) {
            showNotFoundToast();
        }
        return false;
    }


}
