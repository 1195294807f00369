package darkshadow.my_name_pics.name_wishes.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.ads.AdSettings;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.model.PathPosition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppConstants {

    /**
     * Folder under external storage that holds the saved pictures, listed by My Creations.
     */
    public static String folderName = "My Name Pics";

    /**
     * Intent extra that carries the path of the captured picture to the final screen.
     */
    public static String imagePathKey = "imagePath";

    /**
     * Link to the app, sent along with every shared picture.
     */
    public static String appUrl = "market://details?id=darkshadow.my_name_pics.name_wishes";

    /**
     * Fonts in assets, in the order the font lists show them.
     */
    public static String[] fontPaths = {
            "fonts/DejaVuSans-Bold.ttf",
            "fonts/DejaVuSerif-BoldItalic.ttf",
            "fonts/DejaVuSansMono-Bold.ttf",
            "fonts/DejaVuSansCondensed-Oblique.ttf"
    };

    // Single-name backgrounds; the same index gives the text path and colour of each.
    public static int[] singleNameImages = {R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4};
    public static PathPosition[] positions = {
            new PathPosition(100, 300, 500, 300),
            new PathPosition(100, 180, 500, 180),
            new PathPosition(100, 440, 500, 440),
            new PathPosition(100, 460, 500, 160)
    };
    public static String[] colors = {"#B71C1C", "#0D47A1", "#4A148C", "#212121"};

    // Double-name backgrounds; the same index gives the first and second text paths and the colour.
    public static int[] doubleNameImages = {R.drawable.d1, R.drawable.d2, R.drawable.d3};
    public static PathPosition[] firstNamePositions = {
            new PathPosition(100, 220, 500, 220),
            new PathPosition(80, 150, 520, 150),
            new PathPosition(60, 260, 300, 260)
    };
    public static PathPosition[] secondNamePositions = {
            new PathPosition(100, 400, 500, 400),
            new PathPosition(80, 470, 520, 470),
            new PathPosition(300, 360, 540, 360)
    };
    public static String[] colorValues = {"#3E2723", "#1B5E20", "#B71C1C"};

    /**
     * Called before each Audience Network ad is made.
     */
    public static void initAds() {
        AdSettings.setTestMode(true);
    }

    /**
     * Makes a grid or list as tall as all its rows, so that it shows every entry inside the
     * scrolling screen. A grid counts one row for each numColumns entries.
     */
    public static void setGridHeight(AbsListView list) {
        ListAdapter adapter = list.getAdapter();
        int columns = list instanceof GridView ? Math.max(1, ((GridView) list).getNumColumns()) : 1;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View row = adapter.getView(i, null, list);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
            if (list instanceof ListView && i > 0) height += ((ListView) list).getDividerHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.height = height;
        list.setLayoutParams(params);
    }

    /**
     * Writes the capture to a PNG file in the app's own cache and returns its path. The picture
     * reaches the creations folder only when the final screen saves it.
     */
    public static String saveBitmap(Bitmap bitmap, Context context) throws IOException {
        File file = new File(context.getCacheDir(), "capture.png");
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } finally {
            outputStream.close();
        }
        return file.getAbsolutePath();
    }
}
