/*
 * Shows a grid of every file found in the app's folder on external storage, and loads an
 * interstitial ad when the screen is created. The file list is rebuilt in onResume rather than
 * onCreate, so images saved elsewhere appear when the user comes back here. Separate listener
 * classes, each given this activity, handle the back button, grid item clicks and ad events.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;

import com.facebook.ads.InterstitialAd;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.api.AppConstants;

import java.io.File;
import java.util.ArrayList;

public class CreationActivity extends Activity {

	File[] files;
	CreationAdapter adapter;
	Bitmap bitmap;

	GridView gridView;

	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	/**
	 * Holds absolute paths in listing order, kept in step with the adapter's paths. It is cleared
	 * on each reload so repeated resumes don't add duplicates.
	 */
	ArrayList<String> imagePaths = new ArrayList<String>();
	InterstitialAd interstitialAd;
	Bitmap shareBitmap;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}
		setContentView(R.layout.activity_creation);
		Button closeButton = (Button) findViewById(R.id.btnBack);
		closeButton.setOnClickListener(new CreationCloseListener(this));
		loadAd();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadImages();
	}

	// Lists the saved images from the app folder into the grid
	final void loadImages() {
		// A new adapter is made on every reload, so paths added by an earlier resume don't carry
		// over.
		adapter = new CreationAdapter(this, this);
		File sdCard = Environment.getExternalStorageDirectory();
		File dir = new File(sdCard, AppConstants.folderName);
		imagePaths.clear();
		// When the folder is missing, the new adapter is never attached, so the grid stays empty
		// or keeps its earlier list.
		if (dir.isDirectory()) {
			// listFiles gives no set order, so the grid follows the file system's order, and
			// subdirectories are listed as items too.
			files = dir.listFiles();
			for (int i = 0; i < files.length; i++) {
				imagePaths.add(files[i].getAbsolutePath());
				adapter.addPath(files[i].getAbsolutePath());
			}
			gridView = (GridView) findViewById(R.id.grid);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new CreationItemClickListener(this));
		}
	}

	private void loadAd() {
		// initAds runs before the interstitial is built, each time the activity is created.
		AppConstants.initAds();
		interstitialAd = new InterstitialAd(this,getResources().getString(R.string.fb_intertatials_ads));
		interstitialAd.setAdListener(new CreationAdListener(this));
		interstitialAd.loadAd();
	}
}
