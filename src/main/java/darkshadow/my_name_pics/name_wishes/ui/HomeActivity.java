/*
 * Start screen that sends the user to the single-name, double-name or saved-creation screens, and
 * fills a more-apps grid and a native ad from network calls. Single and double picks go through
 * ImageSelectorActivity for a result. onActivityResult then forwards the chosen image, position
 * and category extras to SingleNameActivity or DoubleNameActivity. On create it asks for storage
 * and camera permissions if any is missing, and onRequestPermissionsResult shows dialogs when they
 * are refused. The static moreApps list is read by MoreAppClickListener when a grid entry is
 * tapped.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAd;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.api.ApiClient;
import darkshadow.my_name_pics.name_wishes.api.ApiService;
import darkshadow.my_name_pics.name_wishes.api.AppConstants;
import darkshadow.my_name_pics.name_wishes.api.NetworkChecker;
import darkshadow.my_name_pics.name_wishes.model.ThumbnailItem;

import java.util.ArrayList;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class HomeActivity extends Activity implements View.OnClickListener {

    ImageView singleNameButton, doubleNameButton, myCreationButton;
    GridView moreAppGrid;
    /**
     * This static list is shared: MoreAppClickListener indexes it by grid position, so it must
     * hold the same entries, in the same order, that the grid shows.
     */
    public static ArrayList<ThumbnailItem> moreApps = new ArrayList<>();
    LinearLayout adContainer,bannerLayout;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    NativeAd nativeAd;

    /**
     * These request codes tell single-name picks from double-name picks when onActivityResult
     * receives the picker's result.
     */
    private final int singleNameRequestCode = 1;
    private final int doubleNameRequestCode = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Status bar colouring needs API 21 or later; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // Android requires the window feature to be requested before setContentView; called later,
        // it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.start_screen);

        // Permissions are requested only if at least one of the three is missing. The answer
        // arrives in onRequestPermissionsResult under code 200.
        if (!hasAllPermissions())
            requestAppPermissions();

        // Opens the private JsonData preferences and commits the ads1 entry synchronously. The
        // same file is read for uname below.
        prefs = getSharedPreferences("JsonData",MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putString("ads1","ads1");
        prefsEditor.commit();

        singleNameButton = (ImageView) findViewById(R.id.btnSingleName);
        singleNameButton.setOnClickListener(this);

        doubleNameButton = (ImageView) findViewById(R.id.btnDoubleName);
        doubleNameButton.setOnClickListener(this);

        myCreationButton = (ImageView) findViewById(R.id.btnMyCreation);
        myCreationButton.setOnClickListener(this);

        loadMoreApps();

        loadNativeAd();

        // App info is requested only when no uname is stored yet and the device is online.
        // InstallReportCallback handles the response.
        if (prefs.getString("uname", "").equals("") && new NetworkChecker(this).isConnected()) {
            requestAppInfo(getApplicationContext().getPackageName(), getResources().getString(R.string.app_name));
        }

        moreAppGrid = (GridView) findViewById(R.id.moreAppGrid);
        moreAppGrid.setOnItemClickListener(new MoreAppClickListener(this));
    }

    void requestAppPermissions() {
        // The order write, read, camera matters: onRequestPermissionsResult reads grantResults[0],
        // [1] and [2] in this order under request code 200.
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA}, 200);
    }

    /**
     * Shows a message dialog. OK runs the given listener, and Cancel finishes this activity
     * through PermissionCancelListener.
     */
    private void showMessageDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(HomeActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", new PermissionCancelListener(this))
                .create()
                .show();
    }

    private void requestAppInfo(String pack, String appName) {
        // The call is enqueued asynchronously, and its response goes to InstallReportCallback
        // holding this activity.
        ApiClient.getClient().create(ApiService.class).getAppInfo(pack, appName)
                .enqueue(new InstallReportCallback(this));
    }

    /**
     * Returns true only when all three permissions are granted; a single denial makes it false.
     */
    private boolean hasAllPermissions() {

        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED;
    }

    private void loadMoreApps() {
        // When offline, no request is made and moreApps is left unchanged.
        if (new NetworkChecker(this).isConnected()) {
            ApiClient.getClient().create(ApiService.class).getImageList()
                    .enqueue(new MoreAppsCallback(this));
        }
    }

    // facebook code....
    private void loadNativeAd() {
        // Ads are initialised before the native ad is built. HomeNativeAdListener receives its
        // load events.
        AppConstants.initAds();
        nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native_ads));
        nativeAd.setAdListener(new HomeNativeAdListener(this));
        nativeAd.loadAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so backing out of the picker opens no editor.
        if (resultCode == RESULT_OK) {

            if (requestCode == singleNameRequestCode) {

                // If an extra is missing, the defaults are image s1, position 0 and category 0.
                // The three values are copied unchanged into the editor intent.
                Integer image = data.getIntExtra("img", R.drawable.s1);
                Integer position = data.getIntExtra("pos", 0);
                Integer categoryPosition = data.getIntExtra("cat_pos", 0);

                Intent nextIntent = new Intent(this, SingleNameActivity.class);
                nextIntent.putExtra("img", image);
                nextIntent.putExtra("pos", position);
                nextIntent.putExtra("cat_pos", categoryPosition);
                startActivity(nextIntent);
            }

            if (requestCode == doubleNameRequestCode) {

                // Double names are forwarded the same way, with d1 as the default image and
                // DoubleNameActivity as the target.
                Integer image = data.getIntExtra("img", R.drawable.d1);
                Integer position = data.getIntExtra("pos", 0);
                Integer categoryPosition = data.getIntExtra("cat_pos", 0);

                Intent nextIntent = new Intent(this, DoubleNameActivity.class);
                nextIntent.putExtra("img", image);
                nextIntent.putExtra("pos", position);
                nextIntent.putExtra("cat_pos", categoryPosition);
                startActivity(nextIntent);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back asks for confirmation instead of leaving at once: Yes finishes through
        // ExitConfirmListener, and No only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Are you sure to exit?")
                .setNegativeButton("No", new ExitCancelListener(this))
                .setPositiveButton("Yes", new ExitConfirmListener(this))
                .create()
                .show();
    }

    @Override
    public void onClick(View v) {

        // nameType 1 or 2 tells ImageSelectorActivity which picture set to show. The request code
        // decides which editor onActivityResult opens.
        if (v.getId() == R.id.btnSingleName) {
            Intent intentSingle = new Intent(this, ImageSelectorActivity.class);
            intentSingle.putExtra("nameType", 1);
            startActivityForResult(intentSingle, singleNameRequestCode);
        }

        if (v.getId() == R.id.btnDoubleName) {
            Intent intentDouble = new Intent(this, ImageSelectorActivity.class);
            intentDouble.putExtra("nameType", 2);
            startActivityForResult(intentDouble, doubleNameRequestCode);
        }

        if (v.getId() == R.id.btnMyCreation) {
            startActivity(new Intent(this, CreationActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case 200:
                // If the results are empty, nothing is shown. Otherwise they are read by index in
                // the order requestAppPermissions passed them.
                if (grantResults.length > 0) {
                    boolean storage1 = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean storage2 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (storage1 && storage2 && cameraAccepted)
                        Toast.makeText(HomeActivity.this, "Permission Granted, Now you can access all features of app.", Toast.LENGTH_SHORT).show();
                    else {
                        // On API 23 and later, if the system would show a rationale for write
                        // storage, the OK/Cancel rationale dialog is shown. If not, a single OK
                        // dialog runs PermissionRetryListener. Below API 23, a refusal shows
                        // nothing.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                                showMessageDialog("You need to allow access to all the permissions", new PermissionRationaleListener(this));
                                return;
                            }
                            new AlertDialog.Builder(HomeActivity.this)
                                    .setMessage("You need to allow access to all required permission to use the application")
                                    .setPositiveButton("OK", new PermissionRetryListener(this))
                                    .create()
                                    .show();
                        }
                    }
                }
                break;
        }
    }
}
