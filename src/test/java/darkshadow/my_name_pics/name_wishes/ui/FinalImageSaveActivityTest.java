/*
 * Runs the final save-and-share screen under Robolectric against a captured PNG. ServiceProxy
 * answers the app's web calls, and MediaStoreProvider takes the gallery inserts that sharing
 * makes. Each test opens the screen through start(), after capture() has rebuilt the picture and
 * reset the stored ad counter. It then clicks one button and checks the toast, the stored value,
 * the creations folder or the intents the activity started. Checks on replies that arrive later go
 * through ServiceProxy.waitFor, which turns the main looper until they hold.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.api.AppConstants;
import darkshadow.my_name_pics.name_wishes.model.ThumbnailItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinalImageSaveActivityTest {
    @Rule
    public ServiceProxy service = new ServiceProxy();

    private File picture;
    private SharedPreferences prefs;

    @Before
    public void capture() throws Exception {
        // Registered for every test; the missing-picture test registers Refusing under the same
        // authority after this.
        MediaStoreProvider.register();
        Context context = RuntimeEnvironment.getApplication();
        // As HomeActivity leaves it at every start.
        prefs = context.getSharedPreferences("JsonData", Context.MODE_PRIVATE);
        // The Save test expects this value to have become "ads11", so each test starts it again
        // from "ads1".
        prefs.edit().putString("ads1", "ads1").commit();
        // Same cache file name that AppConstants.saveBitmap writes. The picture is 40 wide and 30
        // high, so the width check in the first test tells it from any other picture.
        picture = new File(context.getCacheDir(), "capture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * setup() runs create, start and resume, so by the time this returns the screen has read the
     * path from the intent extra and loaded the picture.
     */
    private FinalImageSaveActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalImageSaveActivity.class);
        intent.putExtra(AppConstants.imagePathKey, picture.getAbsolutePath());
        return Robolectric.buildActivity(FinalImageSaveActivity.class, intent).setup().get();
    }

    /**
     * Lists the external-storage folder that the screen saves into; File.listFiles gives null when
     * that folder does not exist.
     */
    private static File[] creations() {
        return new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).listFiles();
    }

    @Test
    public void showsThePictureAndTheNativeAd() throws Exception {
        FinalImageSaveActivity activity = start();
        ImageView image = (ImageView) activity.findViewById(R.id.imgFinal);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        LinearLayout adContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        // The native ad appears only after it loads, so this waits up to five seconds. The ad view
        // must then be the container's first child, with the about-us block hidden.
        assertTrue(ServiceProxy.waitFor(() -> adContainer.getVisibility() == View.VISIBLE, 5000));
        assertEquals(activity.nativeAdView, adContainer.getChildAt(0));
        assertEquals(View.GONE, activity.findViewById(R.id.aboutus_container).getVisibility());
    }

    @Test
    public void saveShowsTheLoadedAdThenSavesIntoTheCreationsFolder() throws Exception {
        FinalImageSaveActivity activity = start();
        // The toast is awaited rather than checked at once, because it appears only after the ad
        // step that Save goes through.
        activity.findViewById(R.id.btnSave).performClick();
        assertTrue(ServiceProxy.waitFor(() -> "Save successfully".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // One save turns the stored value from "ads1" into "ads11".
        assertEquals("ads11", prefs.getString("ads1", ""));
        // Exactly one file in the folder: the PNG written by capture().
        assertEquals(1, creations().length);
    }

    @Test
    public void shareSendsThePictureWithTheAppLink() {
        FinalImageSaveActivity activity = start();
        activity.findViewById(R.id.btnShare).performClick();
        // Share starts only a chooser; the send intent rides inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AppConstants.appUrl, send.getStringExtra(Intent.EXTRA_TEXT));
        // MediaStore's authority is "media", so the stream is the content Uri that
        // MediaStoreProvider.insert returned, not a file path.
        assertEquals("media", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    /**
     * Clicks Share and digs the stream Uri out of the send intent inside the chooser; gives null
     * when the send carries no stream.
     */
    private static Uri sharedStream(FinalImageSaveActivity activity) {
        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void withoutAGalleryEntryOrThePictureShareGoesOnAndSaveSaysItIsMissing() throws Exception {
        // Refusing returns no Uri from insert, so no gallery entry is made. Share still opens its
        // chooser, only with no stream.
        Robolectric.setupContentProvider(MediaStoreProvider.Refusing.class, MediaStore.AUTHORITY);
        assertNull(sharedStream(start()));

        // Second case: the captured file is gone as well, and a fresh screen is opened without it.
        assertTrue(picture.delete());
        FinalImageSaveActivity activity = start();
        assertNull(sharedStream(activity));
        activity.findViewById(R.id.btnSave).performClick();
        // Save shows a dialog while it works; the toast is checked only once that dialog has
        // closed.
        assertTrue(ServiceProxy.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals("Picture not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsAppGetsThePicture() {
        FinalImageSaveActivity activity = start();
        activity.findViewById(R.id.btnWhatsApp).performClick();
        // The send goes straight to WhatsApp after the chooser; the last one started comes first.
        Intent send = shadowOf(activity).getNextStartedActivity();
        // The direct send names WhatsApp's package and carries the gallery Uri.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("media", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The chooser comes second and wraps a send aimed at the same package.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void instagramOpensStraightWhenInstalledElseToasts() {
        FinalImageSaveActivity activity = start();
        activity.findViewById(R.id.btnFacebook).performClick();
        // With no Instagram activity known to the package manager, this button only toasts and
        // starts nothing.
        assertEquals("Instagram App is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.ShareActivity");
        // Adds an Instagram activity whose filter takes default-category image sends, so the
        // package manager can now resolve the share to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(instagram);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // addDataType declares a checked exception, which is turned into an assertion failure
            // here.
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(instagram, filter);
        activity.findViewById(R.id.btnFacebook).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Instagram is opened straight by component, not through a chooser, with the gallery Uri
        // as its stream.
        assertEquals(instagram, opened.getComponent());
        assertEquals("media", ((Uri) opened.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void promoListLeavesOutThisAppAndOpensTheTappedUrl() throws Exception {
        // Three entries; the middle one has the app's own market URL, which equals
        // AppConstants.appUrl.
        service.answers.put("/sampleservice/image_banner.php", ServiceProxy.list("A", "market://a",
                "Own", "market://details?id=darkshadow.my_name_pics.name_wishes", "B", "market://b"));
        FinalImageSaveActivity activity = start();
        ListView list = (ListView) activity.findViewById(R.id.moreAppGrid);
        // The list gets its adapter only after the reply arrives, so this waits up to ten seconds.
        assertTrue(ServiceProxy.waitFor(() -> list.getAdapter() != null, 10000));
        // The own entry is dropped, leaving A at position 0 and B at position 1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("B", ((ThumbnailItem) list.getAdapter().getItem(1)).getTitle());

        // Tapping position 1 must open B's URL with ACTION_VIEW.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://b", opened.getDataString());
    }
}
