/*
 * Editor screen that draws two names over a chosen background in a NameWishView sized as a square
 * of the screen's width. onCreate builds the view and passes the launch intent's img, pos and
 * cat_pos extras to applyStyle. Picking another background in ImageSelectorActivity sends the same
 * extras back through onActivityResult, which also calls applyStyle. Name, font, colour and size
 * edits happen in dialogs or a seek bar, and their listeners are given this activity. Done
 * captures the view as a bitmap and hands it to ImageSaveTask, showing the interstitial first if
 * it has loaded.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.ads.InterstitialAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.api.AppConstants;
import darkshadow.my_name_pics.name_wishes.api.NameWishView;

public class DoubleNameActivity extends AppCompatActivity implements View.OnClickListener {
	
	
	private final int defaultSpacing = 4;
	/**
	 * Request code for ImageSelectorActivity; onActivityResult acts only on results that carry it.
	 */
	private final int imageRequestCode = 2;
	private static String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
	private int screenWidth, minFontSize = 30, maxFontSize = 30;
	/**
	 * These are the current names, empty at start. They pre-fill the edit dialog's two fields each
	 * time it opens.
	 */
	String  firstName = "", secondName = "";
	int currentFontSize = 30;
	Button imageButton, backButton, doneButton, editButton, fontSizeButton, fontTypeButton, fontColorButton,
						doneFontSizeButton;
	/**
	 * Panel holding the font size seek bar. The font size button shows it and its done button
	 * hides it.
	 */
	LinearLayout fontSizeLayout;
	NameWishView nameView;
	SeekBar fontSizeSeekBar;
	private InterstitialAd interstitialAd;
	
	
	/**
	 * Returns the view's drawing cache built with autoScale true. The cache stays enabled after
	 * the call.
	 */
	private Bitmap captureView(View v) {
		// Invalidating first marks the view dirty, so the cache is rebuilt with the latest names
		// and style.
		v.invalidate();
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();
		return v.getDrawingCache(true);
	}

	private void loadAd() {
		AppConstants.initAds();
		// Uses the fb_intertatials_ads2 placement, not the one CreationActivity loads.
		interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intertatials_ads2));
		interstitialAd.setAdListener(new InterstitialAdCallback(this));
		interstitialAd.loadAd();
	}
	
	
	/**
	 * The font list adapter and the select listener both get this activity, and the cancel and
	 * select listeners also get the dialog.
	 */
	private void showFontDialog(Context context) {
		final Dialog dialog = new Dialog(context , R.style.Theme_Dialog_Two);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background leaves the layout's own drawing as the only visible
		// background.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_font_type);
		ListView fontListView = (ListView) dialog.findViewById(R.id.listFont);
		Button cancel = (Button) dialog.findViewById(R.id.btnCancel);
		cancel.setOnClickListener(new DoubleNameFontCancelListener(this,dialog));
		fontListView.setAdapter(new FontListAdapter(this, this));
		fontListView.setOnItemClickListener(new DoubleNameFontSelectListener(this,dialog));
		dialog.show();
	}
	
	private void showColorDialog() {
		final Dialog dialog = new Dialog(this , R.style.Theme_Dialog_Two);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_color);
		final ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.picker);
		SVBar svBar = (SVBar) dialog.findViewById(R.id.svbar);
		OpacityBar opacityBar = (OpacityBar) dialog.findViewById(R.id.opacitybar);
		Button cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
		Button doneButton = (Button) dialog.findViewById(R.id.btnDone);
		// Linking the SV and opacity bars to the picker makes their changes feed into the picker's
		// colour.
		picker.addSVBar(svBar);
		picker.addOpacityBar(opacityBar);
		// Colour changes go to a listener holding this activity. The done listener gets the picker
		// and the dialog.
		picker.setOnColorChangedListener(new DoubleNameColorChangeListener(this));
		cancelButton.setOnClickListener(new DoubleNameColorCancelListener(this,dialog));
		doneButton.setOnClickListener(new ColorPickDoneListener(this,picker,dialog));
		dialog.show();
	}
	
	private void showEditNameDialog() {
		final Dialog dialog = new Dialog(this , R.style.Theme_Dialog_Two);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_edit_double_name);
		final  EditText nameOne = (EditText) dialog.findViewById(R.id.txtName1);
		final  EditText nameTwo = (EditText) dialog.findViewById(R.id.txtName2);
		Button cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
		Button doneButton = (Button) dialog.findViewById(R.id.btnDone);
		// Pre-filling from the fields shows the names last stored in this activity.
		nameOne.setText(firstName);
		nameTwo.setText(secondName);
		cancelButton.setOnClickListener(new ApplyTextClickListener(this, dialog));
		doneButton.setOnClickListener(new SaveTextClickListener(this, nameOne, nameTwo, dialog));
		dialog.show();
	}
	
	
	
	
	/**
	 * pos indexes firstNamePositions, secondNamePositions and colorValues, so it must be valid in
	 * all three arrays. Each colorValues entry must be a string Color.parseColor accepts, such as
	 * "#RRGGBB", or it throws IllegalArgumentException.
	 */
	public void applyStyle(int imgRes, int pos, int categoryPosition) {
		// imgRes is a drawable resource id; it comes from the intent extras, defaulting to d1 in
		// onCreate and d13 in onActivityResult.
		nameView.setBitmap(imgRes);
		
		// Category 0 and every other value run the same steps, so the paths and colour depend on
		// pos alone.
		switch (categoryPosition) {
		
		case 0:
			nameView.setPaths(AppConstants.firstNamePositions[pos], AppConstants.secondNamePositions[pos]);
			nameView.setColor(Color.parseColor(AppConstants.colorValues[pos]));
			
			break;
		
		default:
			nameView.setPaths(AppConstants.firstNamePositions[pos], AppConstants.secondNamePositions[pos]);
			nameView.setColor(Color.parseColor(AppConstants.colorValues[pos]));
			break;
		}
		
		// The font is always fontPaths[1], whatever pos is.
		nameView.setTextFont(Typeface.createFromAsset(getAssets(), AppConstants.fontPaths[1]));
		// Requests a redraw so the new background, paths, colour and font appear together.
		nameView.invalidate();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only an OK result for imageRequestCode is used; a cancelled pick leaves the current
		// style as it is.
		if (resultCode == RESULT_OK && requestCode == imageRequestCode) {
			// Missing extras fall back to drawable d13 and index 0, unlike onCreate's d1 default.
			Integer img = data.getIntExtra("img", R.drawable.d13);
			Integer pos = data.getIntExtra("pos", 0);
			Integer catPos = data.getIntExtra("cat_pos", 0);
			applyStyle(img, pos, catPos);
		}
	}

	
	/**
	 * Each id is checked with its own if, and the ids differ, so one click runs at most one
	 * branch.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}

		if (v.getId() == R.id.btnDone) {
			// The ad shows only if it has already loaded. Saving starts either way, straight after
			// show is called.
			if(interstitialAd!= null &&  interstitialAd.isAdLoaded()) {
				interstitialAd.show();
			}
			// The captured bitmap is passed as the single element of the task's varargs array.
			new ImageSaveTask(this).execute(new Bitmap[]{captureView(nameView)});

		}

		if (v.getId() == R.id.btnImage) {
			Intent intent = new Intent(this, ImageSelectorActivity.class);
			// The extra nameType 2 goes to the selector, whose result returns through
			// onActivityResult under imageRequestCode.
			intent.putExtra("nameType", 2);
			startActivityForResult(intent, imageRequestCode);
		}
		if (v.getId() == R.id.btnEdit) {
			
			showEditNameDialog();
		}
		if (v.getId() == R.id.btnFontSize) {
			fontSizeLayout.setVisibility(View.VISIBLE);
		}
		
		if (v.getId() == R.id.btnFontType) {
			showFontDialog(this);
		}
		if (v.getId() == R.id.btnDoneFoneSize) {
			fontSizeLayout.setVisibility(View.GONE);
		}
		
		if (v.getId() == R.id.btnFontColor) {
			showColorDialog();
		}


	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which comes below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT > 11) {
			getSupportActionBar().hide();
		}
		setContentView(R.layout.activity_double_name);
		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}
		fontSizeLayout = (LinearLayout) findViewById(R.id.llSeeckbarFontSize);
		backButton = (Button) findViewById(R.id.btnBack);
		
		doneButton = (Button) findViewById(R.id.btnDone);
		fontSizeSeekBar = (SeekBar) findViewById(R.id.sbFontSize);
		imageButton = (Button) findViewById(R.id.btnImage);
		editButton = (Button) findViewById(R.id.btnEdit);
		fontSizeButton = (Button) findViewById(R.id.btnFontSize);
		fontTypeButton = (Button) findViewById(R.id.btnFontType);
		doneFontSizeButton = (Button) findViewById(R.id.btnDoneFoneSize);
		fontColorButton = (Button) findViewById(R.id.btnFontColor);
		imageButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		fontTypeButton.setOnClickListener(this);
		fontSizeButton.setOnClickListener(this);
		doneFontSizeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		fontColorButton.setOnClickListener(this);
		// The name view is laid out as a square with this pixel width on both sides.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		nameView = new NameWishView(this);
		nameView.invalidate();
		
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(screenWidth,screenWidth);

		// Launch extras default to drawable d1 and index 0 when absent.
		Integer img = getIntent().getIntExtra("img", R.drawable.d1);
		Integer pos = getIntent().getIntExtra("pos", 0);
		Integer catPos = getIntent().getIntExtra("cat_pos", 0);
		// The style is set before the view joins the layout, so its first draw already uses it.
		applyStyle(img,pos,catPos);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.user_layout);
		layout.addView(nameView, relativeParams);
		// The seek bar listener gets this activity to change the text size.
		fontSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
		loadAd();

	}
	

}
