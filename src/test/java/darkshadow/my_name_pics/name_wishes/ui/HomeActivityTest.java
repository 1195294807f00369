/*
 * Checks the home screen under Robolectric: the permission request made at start and each answer
 * to it, the more-apps grid filled from the web service, the one-time install report, the native
 * ad and the exit dialog. ServiceProxy answers the web calls by path. Tests that need a reply wait
 * for it with waitFor while the main looper turns. Permission answers are given by calling
 * onRequestPermissionsResult directly, as the system would after its own dialog, and the dialog
 * that follows is read from ShadowAlertDialog.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.model.ThumbnailItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Same order the activity asks in; the first test checks that its request holds exactly these
     * three.
     */
    private static final String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA};
    /**
     * Only the storage write is denied, which is enough for the activity to treat the whole answer
     * as refused.
     */
    private static final int[] REFUSED = {PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED};
    /**
     * Equals AppConstants.appUrl; the grid must leave out the entry that has this URL.
     */
    private static final String OWN_URL = "market://details?id=darkshadow.my_name_pics.name_wishes";
    /**
     * Path of the install report; the answer stored under it decides whether the report succeeds
     * or fails.
     */
    private static final String INSTALL = "/installcount/app_info_sample.php";

    @Rule
    public ServiceProxy service = new ServiceProxy();

    /**
     * setup() runs create, start and resume; with no permissions granted, the activity has made
     * its request by the time this returns.
     */
    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Answers the permission request as the system does when one is refused; gives the dialog shown. */
    private AlertDialog refuse(HomeActivity activity) {
        // 200 is the request code the activity asks with, as the first test checks.
        activity.onRequestPermissionsResult(200, PERMISSIONS, REFUSED);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button) {
        // A dialog button reaches its listener and its dismiss through the main looper's handler,
        // so the idle below runs them before the test looks.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheHomeScreenAndAsksForThePermissions() {
        HomeActivity activity = start();
        assertNotNull(activity.findViewById(R.id.btnSingleName));
        assertNotNull(activity.findViewById(R.id.moreAppGrid));
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
    }

    @Test
    public void nothingIsAskedWhenAllAreGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // All three are held before start, so no request is made at all.
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void allGrantedToasts() {
        HomeActivity activity = start();
        activity.onRequestPermissionsResult(200, PERMISSIONS, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals("Permission Granted, Now you can access all features of app.", ShadowToast.getTextOfLatestToast());
        // An all-granted answer gives only the toast, with no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refusedWithRationaleDueExplainsThenAsksAgainOrCloses() {
        HomeActivity activity = start();
        // With a rationale due for the denied permission, the activity picks the explaining
        // dialog, which has both OK and Cancel.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();

        AlertDialog dialog = refuse(activity);
        assertEquals("You need to allow access to all the permissions", shadowOf(dialog).getMessage());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // A new request object shows that OK asked again, rather than the first request still
        // being the last.
        assertNotSame(first, again);
        assertArrayEquals(PERMISSIONS, again.requestedPermissions);
        assertFalse(activity.isFinishing());

        // Refused a second time, Cancel on the same kind of dialog closes the activity.
        click(refuse(activity), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedWithNoRationaleDueAsksAgainFromItsDialog() {
        HomeActivity activity = start();
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();

        AlertDialog dialog = refuse(activity);
        assertEquals("You need to allow access to all required permission to use the application", shadowOf(dialog).getMessage());
        // This dialog shows no Cancel, so the user can only ask again.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void moreAppsLeaveOutThisAppKeepSixAndOpenTheTappedUrl() throws Exception {
        // Eight entries with the app's own second. The own entry is dropped and only the first six
        // of the rest are kept, so G, the seventh, is left out.
        service.answers.put("/sampleservice/image_fetch.php", ServiceProxy.list("A", "market://a", "Own", OWN_URL,
                "B", "market://b", "C", "market://c", "D", "market://d", "E", "market://e", "F", "market://f", "G", "market://g"));
        HomeActivity activity = start();
        GridView grid = (GridView) activity.findViewById(R.id.moreAppGrid);
        // The grid gets its adapter only once the reply is in.
        assertTrue(ServiceProxy.waitFor(() -> grid.getAdapter() != null, 10000));

        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.append(((ThumbnailItem) grid.getAdapter().getItem(i)).getTitle());
        }
        assertEquals("ABCDEF", titles.toString());
        // Inside the scrolling screen the grid is made as tall as its rows.
        assertTrue(grid.getLayoutParams().height > 0);
        // After the own entry is dropped, position 1 is B, so B's URL must open with ACTION_VIEW.
        grid.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://b", opened.getDataString());
    }

    @Test
    public void installReportThatSucceedsIsStoredAndNotSentAgain() throws Exception {
        // A reply with success 1 is what makes the activity store uname as "install".
        service.answers.put(INSTALL, "{\"success\":1,\"message\":\"recorded\"}");
        SharedPreferences prefs = start().getSharedPreferences("JsonData", Context.MODE_PRIVATE);
        assertTrue(ServiceProxy.waitFor(() -> prefs.getString("uname", "").equals("install"), 10000));
        // The report carries the package and the app name, URL-encoded, and is sent exactly once.
        assertEquals(1, service.count("app_package=darkshadow.my_name_pics.name_wishes&app_name=Name%20Pics"));

        // Second start with uname already stored. It still fetches the grid, so two image_fetch
        // requests and no running call mean its requests have all gone out, and the report count
        // must still be one.
        start();
        assertTrue(ServiceProxy.waitFor(() -> service.count("image_fetch.php") == 2 && ServiceProxy.appCallsDone(), 10000));
        assertEquals(1, service.count(INSTALL));
    }

    @Test
    public void installReportThatFailsStoresNothing() throws Exception {
        service.answers.put(INSTALL, "{\"success\":0,\"message\":\"refused\"}");
        SharedPreferences prefs = start().getSharedPreferences("JsonData", Context.MODE_PRIVATE);
        // Waits until the report has been asked and answered; its callback then waits on the main
        // looper and is run by the idle below.
        assertTrue(ServiceProxy.waitFor(() -> service.count(INSTALL) == 1 && ServiceProxy.appCallsDone(), 10000));
        shadowOf(Looper.getMainLooper()).idle();
        // A reply with success 0 leaves uname unset.
        assertEquals("", prefs.getString("uname", ""));
    }

    @Test
    public void nativeAdFillsItsViewsInPlaceOfThePlaceholder() {
        HomeActivity activity = start();
        // The ad container is shown and the placeholder hidden by the time start() returns.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.placeholder).getVisibility());
        assertEquals(activity.nativeAd.getAdTitle(), ((TextView) activity.adContainer.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(activity.nativeAd.getAdCallToAction(), ((Button) activity.adContainer.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        // Exactly one view has been added to the ad-choices container.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void exitAsksFirstThenNoStaysAndYesCloses() {
        HomeActivity activity = start();
        // Back does not close the screen; it shows the exit question.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to exit?", shadowOf(dialog).getMessage());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        // NO dismisses the dialog and keeps the activity running.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // YES on a fresh exit dialog finishes the activity.
        click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
