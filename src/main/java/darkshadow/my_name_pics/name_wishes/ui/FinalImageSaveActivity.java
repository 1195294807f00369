/*
 * Last screen in the flow: it shows a saved image, offers save and share buttons, and lists promo
 * apps. onCreate decodes the file named by the intent's image path extra into a mutable ARGB_8888
 * bitmap used for display and sharing. When the network checker reports a connection, it requests
 * a ThumbnailItem list that PromoLoadCallback handles. The Google interstitial loads only while
 * the JsonData preference ads1 holds "ads1", and showing it on save overwrites that value, so
 * later visits skip it. Each share button turns the bitmap into a MediaStore uri through
 * bitmapToUri.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.api.ApiClient;
import darkshadow.my_name_pics.name_wishes.api.ApiService;
import darkshadow.my_name_pics.name_wishes.api.AppConstants;
import darkshadow.my_name_pics.name_wishes.api.NetworkChecker;
import darkshadow.my_name_pics.name_wishes.model.ThumbnailItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FinalImageSaveActivity extends Activity implements View.OnClickListener {

	public static String logTag = FinalImageSaveActivity.class.getSimpleName();
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	private InterstitialAd interstitialAd;

	public static ArrayList<ThumbnailItem> images =  new ArrayList<>();
	/**
	 * Stays null if decoding fails; bitmapToUri then returns null and shares go out without a
	 * picture.
	 */
	Bitmap bitmap = null;
	Button saveButton, shareButton, whatsAppButton, facebookButton;
	String imagePath;

	LinearLayout topAdLayout, bottomAdLayout;
	NativeExpressAdView nativeAdView;
	ListView moreAppsGrid;

	private void loadInterstitialAd() {

		try {
			// Any exception while reading the preference or building the ad is caught and printed,
			// leaving interstitialAd null.
			preferences = getSharedPreferences("JsonData", MODE_PRIVATE);
			editor = preferences.edit();
			// Loads only when the stored value is exactly ads1. A missing key yields the default,
			// which doesn't match.
			String finalString = preferences.getString("ads1", "");
			if (finalString.equals("ads1")) {

				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(getResources().getString(R.string.google_intertatials_ads));
				AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("").build();
				interstitialAd.loadAd(adRequest);
				interstitialAd.setAdListener(new SaveInterstitialAdListener(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadNativeAd() {
		nativeAdView =  new NativeExpressAdView(this);
		// FULL_WIDTH spans the container's width; the height is 300 dp.
		nativeAdView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 300));
		nativeAdView.setAdUnitId(getResources().getString(R.string.google_native_ads));
		AdRequest request = new AdRequest.Builder().build();
		nativeAdView.loadAd(request);
		nativeAdView.setAdListener(new SaveAdListener(this));
	}

	/**
	 * Inserts the bitmap into the MediaStore images under the title "Title". Each call adds a new
	 * entry, so every share adds another gallery copy. With no picture, or no entry made (as without
	 * storage permission), it gives null and the share goes on without the picture.
	 */
	public Uri bitmapToUri(Context inContext, Bitmap inImage) {
		if (inImage == null) return null;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
		return path == null ? null : Uri.parse(path);
	}

	@Override
	public void onClick(View v) {

		// Targets only the com.instagram.android package. If no matching activity accepts the
		// send, a toast is shown instead.
		if (v.getId() == R.id.btnFacebook) {

			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			// The uri is made before the installed check, so a gallery entry is added even when
			// the toast path is taken.
			share.putExtra(Intent.EXTRA_STREAM, bitmapToUri(this, bitmap));
			boolean found = false;
			share.setPackage("com.instagram.android");

			// Send straight to Instagram if it is installed
			PackageManager pm = this.getPackageManager();
			// Only activities that accept the default category are listed.
			List<ResolveInfo> list = pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);

			// The first match whose package starts with that name sets the explicit class, and
			// found decides whether to launch.
			for (ResolveInfo resInfo : list) {

				if (resInfo.activityInfo.packageName.startsWith("com.instagram.android")) {
					share.setClassName(resInfo.activityInfo.packageName, resInfo.activityInfo.name);
					found = true;
					break;
				}
			}
			if (found) {
				startActivity(share);
			} else {

				Toast.makeText(this, "Instagram App is not installed", Toast.LENGTH_LONG).show();
			}
		}


		if (v.getId() == R.id.btnWhatsApp) {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/*");
			shareIntent.setPackage("com.whatsapp");
			// The text carries the app link alongside the image.
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Download and Share app with friends " + AppConstants.appUrl);
			shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapToUri(this, bitmap));
			startActivity(Intent.createChooser(shareIntent, "Share image using"));

			// An ActivityNotFoundException from the direct start, when no app handles the
			// com.whatsapp package, is turned into a toast.
			try {

				startActivity(shareIntent);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();

			}
		}
		if (v.getId() == R.id.btnShare) {
			Uri uri = bitmapToUri(getApplicationContext(), bitmap);
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("image/*");
			i.putExtra(Intent.EXTRA_STREAM, uri);
			i.putExtra(Intent.EXTRA_TEXT, AppConstants.appUrl);
			startActivity(Intent.createChooser(i, "Share Image"));

		}

		if (v.getId() == R.id.btnSave) {
			if (interstitialAd != null) {
				// The preference changes only when the ad actually shows, so an unloaded ad stays
				// eligible on the next visit.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					preferences = getSharedPreferences("JsonData", MODE_PRIVATE);
					editor = preferences.edit();
					editor.putString("ads1", "ads11");
					editor.commit();
				}
			}

			// Saving runs whether or not an ad showed; the task gets an empty varargs array.
			new SaveProgressTask(this).execute(new String[0]);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}
		setContentView(R.layout.activity_imagesave_final);

		saveButton = (Button) findViewById(R.id.btnSave);
		shareButton = (Button) findViewById(R.id.btnShare);
		facebookButton = (Button) findViewById(R.id.btnFacebook);
		whatsAppButton = (Button) findViewById(R.id.btnWhatsApp);
		saveButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		facebookButton.setOnClickListener(this);
		whatsAppButton.setOnClickListener(this);
        moreAppsGrid = (ListView) findViewById(R.id.moreAppGrid);
		// Promo list clicks go to a listener holding this activity.
		moreAppsGrid.setOnItemClickListener(new PromoItemClickListener(this));
		imagePath = getIntent().getStringExtra(AppConstants.imagePathKey);
		try {
			// If the extra is missing, new File(null) throws NullPointerException, which is caught
			// below and leaves bitmap null.
			File f = new File(imagePath);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 10;
			options.inMutable = true;
			FileInputStream in = new FileInputStream(f);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// The copy gives a mutable ARGB_8888 bitmap. If decodeStream returned null, this
			// throws and the catch leaves bitmap null.
			bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			((ImageView) findViewById(R.id.imgFinal)).setImageBitmap(bitmap);

		} catch (Exception e) {
			e.printStackTrace();
		}
		NetworkChecker checker = new NetworkChecker(this);

		// The promo list is requested only when connected; PromoLoadCallback receives the reply
		// asynchronously.
		if(checker.isConnected()) {
			ApiService apiService = ApiClient.getClient().create(ApiService.class);
			Call<List<ThumbnailItem>> call = apiService.getBannerList();
			call.enqueue(new PromoLoadCallback(this));
		}

		// Both ads load after the image and promo request are set up, and each handles its own
		// failure.
		loadNativeAd();
		loadInterstitialAd();
	}
}
