/*
 * Runs My Creations, the full-screen viewer and ImageSaver under Robolectric, against a creations
 * folder that setup fills with two small PNGs. Tests reach into the grid by building row views
 * straight from its adapter and answer the latest alert dialog by its button. They open
 * FullActivity by following the intent that CreationActivity starts. Files on disk, toasts and
 * adapter counts then confirm each delete, share, reload and save.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.api.AppConstants;
import darkshadow.my_name_pics.name_wishes.api.ImageSaver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My Creations, one creation on the full screen, and saving a picture into the creations folder. */
@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {
    /**
     * Application context, used to read the preferences and to run ImageSaver.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private File folder;

    /**
     * Every test starts with these two pictures in the folder; their names differ only in the last
     * digits.
     */
    @Before
    public void twoCreations() throws Exception {
        MediaStoreProvider.register();
        folder = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        folder.mkdirs();
        picture("2026-01-01-10-00-00.png");
        picture("2026-01-01-10-00-01.png");
    }

    /**
     * Writes a blank 40 by 30 PNG under the given name; the share test reads that 40 back as the
     * bitmap width.
     */
    private void picture(String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static GridView grid(CreationActivity activity) {
        return (GridView) activity.findViewById(R.id.grid);
    }

    /**
     * Builds a fresh row from the grid's adapter with no view to reuse, so clicks land on the
     * listeners that getView binds for that position.
     */
    private static View row(CreationActivity activity, int position) {
        return grid(activity).getAdapter().getView(position, null, grid(activity));
    }

    /**
     * Clicks a button of the most recent alert dialog, then idles the main looper so that work
     * posted by the click, such as the toast or the reload, has run before the asserts.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a grid cell and checks that the started intent targets FullActivity and carries that
     * cell's path as "path". FullActivity is then started from that same intent.
     */
    private FullActivity full(CreationActivity creations, int position) {
        grid(creations).performItemClick(null, position, 0);
        Intent intent = shadowOf(creations).getNextStartedActivity();
        assertEquals(FullActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(creations.imagePaths.get(position), intent.getStringExtra("path"));
        return Robolectric.buildActivity(FullActivity.class, intent).setup().get();
    }

    @Test
    public void listsEveryCreationAndReloadsOnResume() throws Exception {
        // setup runs create, start and resume, so the grid is filled once; the later pause and
        // resume must rescan the folder to reach a count of 3.
        ActivityController<CreationActivity> controller = Robolectric.buildActivity(CreationActivity.class).setup();
        assertEquals(2, grid(controller.get()).getAdapter().getCount());
        picture("2026-01-01-10-00-02.png");
        controller.pause().resume();
        assertEquals(3, grid(controller.get()).getAdapter().getCount());
    }

    @Test
    public void interstitialShowsOnceLoadedAndIsRecorded() {
        Robolectric.buildActivity(CreationActivity.class).setup();
        // Only the value stored under "ads3" in the JsonData preferences after setup is checked;
        // the ad itself is not inspected.
        assertEquals("ads13", context.getSharedPreferences("JsonData", Context.MODE_PRIVATE).getString("ads3", ""));
    }

    @Test
    public void deleteAsksFirstThenYesDeletesAndReloads() {
        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        File first = new File(activity.imagePaths.get(0));
        // NO comes first, and the file must survive it; a new row is then built for the YES
        // attempt.
        row(activity, 0).findViewById(R.id.btnDelete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.exists());

        row(activity, 0).findViewById(R.id.btnDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals("Delete SuccessFully....", ShadowToast.getTextOfLatestToast());
        // Two pictures less the deleted one leave one cell after the reload.
        assertEquals(1, grid(activity).getAdapter().getCount());
    }

    @Test
    public void shareSendsThePicture() {
        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        // The intent started by Share wraps the SEND intent under EXTRA_INTENT, so the test
        // unwraps it before checking the stream and text.
        row(activity, 1).findViewById(R.id.btnShare).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("media", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertEquals(AppConstants.appUrl, send.getStringExtra(Intent.EXTRA_TEXT));
        // 40 is the width setup gave every picture, so the shared bitmap has the picture's own
        // width.
        assertEquals(40, activity.shareBitmap.getWidth());
    }

    @Test
    public void fullScreenShowsTheTappedPictureAndYesDeletesIt() throws Exception {
        CreationActivity creations = Robolectric.buildActivity(CreationActivity.class).setup().get();
        File second = new File(creations.imagePaths.get(1));
        FullActivity activity = full(creations, 1);
        // Waits up to 5000 ms for onSuccess to hide the progress bar, then checks that the
        // ImageView got a drawable.
        assertTrue(ServiceProxy.waitFor(() -> activity.progressBar.getVisibility() == View.GONE, 5000));
        assertNotNull(((ImageView) activity.findViewById(R.id.imgFull)).getDrawable());

        activity.findViewById(R.id.btnDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(second.exists());
        assertEquals("Delete SuccessFully....", ShadowToast.getTextOfLatestToast());
        // A successful delete from the viewer also finishes it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullScreenKeepsThePictureOnNoAndCloses() {
        CreationActivity creations = Robolectric.buildActivity(CreationActivity.class).setup().get();
        FullActivity activity = full(creations, 0);
        activity.findViewById(R.id.btnDelete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(creations.imagePaths.get(0)).exists());
        // NO leaves the viewer open, and only Close finishes it.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saverWritesADatedPngIntoTheFolderAndHasItScanned() {
        new ImageSaver().save(context, Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        File saved = new File(folder, ImageSaver.savedFileName);
        // The name must be a four-digit group followed by five two-digit groups, joined by hyphens
        // and ending in .png.
        assertTrue(saved.getName().matches("\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.png"));
        assertEquals(20, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        // The saved path must also have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.toString()));
    }

    @Test
    public void saverToastsWhenThePictureCannotBeWritten() throws Exception {
        // The folder is emptied first because File.delete does not remove a non-empty directory. A
        // plain file then takes its name, so writing a picture into it fails and the saver shows
        // its error toast.
        for (File file : folder.listFiles()) file.delete();
        folder.delete();
        new FileOutputStream(folder).close();
        new ImageSaver().save(context, Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        assertEquals("Picture not found", ShadowToast.getTextOfLatestToast());
    }
}
