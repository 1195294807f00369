/*
 * Editor that draws a name over a chosen picture in an AnyNameView, shown as a square as wide as
 * the screen, and saves the result. The picture, position and category arrive as extras and are
 * applied by applyStyle. A new pick from the image selector comes back through onActivityResult
 * and is applied the same way. Toolbar buttons open dialogs for the name, font type and colour, or
 * show and hide a font-size seek bar. Done captures the view and saves it in a SaveImageTask.
 * Dialog and seek-bar listeners receive this activity so they can act on its fields.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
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
import darkshadow.my_name_pics.name_wishes.api.AnyNameView;
import darkshadow.my_name_pics.name_wishes.api.AppConstants;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class SingleNameActivity extends AppCompatActivity implements View.OnClickListener {

    private final int imageRequestCode = 1;
    private Uri imageUri = null;
    private int screenWidth;
    Button backButton, doneButton, editButton, imageButton, fontSizeButton, fontTypeButton, fontColorButton, fontSizeDoneButton;
    /**
     * imageRequestCode and editRequestCode are both 1, so the picker started from btnImage is
     * handled by the editRequestCode branch in onActivityResult.
     */
    private final int editRequestCode = 1;
    int fontSize = 30;
    SeekBar fontSizeSeekBar;
    /**
     * Holds the last entered name; showNameEditDialog pre-fills its text box with it.
     */
    String nameText = "";
    AnyNameView nameView;
    LinearLayout fontSizeLayout;
    private InterstitialAd interstitialAd;
    private static String[] storagePermissions = {
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The AppCompat action bar is hidden on API 12 and later.
        if (Build.VERSION.SDK_INT > 11) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_single_name);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        fontSizeLayout = (LinearLayout) findViewById(R.id.llSeeckbarFontSize);

        backButton = (Button) findViewById(R.id.btnBack);
        doneButton = (Button) findViewById(R.id.btnDone);
        fontSizeSeekBar = (SeekBar) findViewById(R.id.sbFontSize);
        imageButton = (Button) findViewById(R.id.btnImage);
        editButton = (Button) findViewById(R.id.btnEdit);
        fontSizeButton = (Button) findViewById(R.id.btnFontSize);
        fontTypeButton = (Button) findViewById(R.id.btnFontType);
        fontSizeDoneButton = (Button) findViewById(R.id.btnDoneFoneSize);
        fontColorButton = (Button) findViewById(R.id.btnFontColor);

        imageButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        fontTypeButton.setOnClickListener(this);
        fontSizeButton.setOnClickListener(this);
        fontSizeDoneButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        fontColorButton.setOnClickListener(this);

        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // The name view is laid out as a screenWidth by screenWidth square, for example 1080 x
        // 1080 on a display 1080 pixels wide.
        screenWidth = displaymetrics.widthPixels;
        nameView = new AnyNameView(this);
        nameView.invalidate();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        // If an extra is missing, the defaults are image s1, position 0 and category 0.
        Integer image = getIntent().getIntExtra("img", R.drawable.s1);
        Integer position = getIntent().getIntExtra("pos", 0);
        Integer categoryPosition = getIntent().getIntExtra("cat_pos", 0);
        // The style is applied before the view is added to the layout; this only needs nameView to
        // exist.
        applyStyle(image, position, categoryPosition);

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.user_layout);
        mainLayout.addView(nameView, layoutParams);

        // Seek bar changes go to TextSizeListener. The bar's container is shown and hidden by the
        // font-size buttons.
        fontSizeSeekBar.setOnSeekBarChangeListener(new TextSizeListener(this));
        loadInterstitialAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // Because both codes are 1, this branch also handles results from the image picker.
            if (requestCode == editRequestCode) {
                Integer image = data.getIntExtra("img", R.drawable.s1);
                Integer position = data.getIntExtra("pos", 0);
                Integer categoryPosition = data.getIntExtra("cat_pos", 0);
                applyStyle(image, position, categoryPosition);
            }
        }
    }

    /**
     * Sets the background picture, then the text position and colour from the AppConstants arrays
     * at index position. Both switch branches do the same thing, so categoryPosition does not
     * change the result. The font is reset to fontPaths[1] on every call, and position must be a
     * valid index into positions and colors.
     */
    public void applyStyle(int image, int position, int categoryPosition) {

        nameView.setBitmap(image);
        switch (categoryPosition) {
            case 0:
                nameView.setPosition(AppConstants.positions[position]);
                nameView.setColor(Color.parseColor(AppConstants.colors[position]));
                break;
            default:
                nameView.setPosition(AppConstants.positions[position]);
                nameView.setColor(Color.parseColor(AppConstants.colors[position]));
                break;
        }
        nameView.setTextFont(Typeface.createFromAsset(this.getAssets(), AppConstants.fontPaths[1]));
        nameView.invalidate();
    }

    /**
     * Enables the view's drawing cache, builds it, and returns the cached bitmap with auto-scaling
     * on.
     */
    private Bitmap captureView(View view) {

        view.invalidate();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache(true);
    }

    private void showColorPicker() {

        // A transparent window background lets the dialog layout draw its own shape. The title is
        // removed before the content is set.
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog_Two);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_color);

        ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.picker);
        SVBar svBar = (SVBar) dialog.findViewById(R.id.svbar);
        OpacityBar opacityBar = (OpacityBar) dialog.findViewById(R.id.opacitybar);
        Button cancelBtn = (Button) dialog.findViewById(R.id.btnCancel);
        Button doneBtn = (Button) dialog.findViewById(R.id.btnDone);

        // The SV and opacity bars are linked to the picker so they feed into its colour.
        // ColorChangeListener receives live changes, and Done goes to ColorConfirmListener with
        // the picker and dialog.
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        picker.setOnColorChangedListener(new ColorChangeListener(this));
        cancelBtn.setOnClickListener(new DismissClickListener(this, dialog));
        doneBtn.setOnClickListener(new ColorConfirmListener(this, picker, dialog));
        dialog.show();
    }

    private void showFontTypeDialog(Context context) {

        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog_Two);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_font_type);

        ListView listViewFont = (ListView) dialog.findViewById(R.id.listFont);
        Button cancelBtn = (Button) dialog.findViewById(R.id.btnCancel);
        cancelBtn.setOnClickListener(new CancelClickListener(this, dialog));
        // FontAdapter fills the font list. FontSelectListener receives the dialog as well as this
        // activity.
        listViewFont.setAdapter(new FontAdapter(this, this));
        listViewFont.setOnItemClickListener(new FontSelectListener(this, dialog));
        dialog.show();
    }

    private void loadInterstitialAd() {
        // Ads are initialised before the interstitial is created. SingleNameAdListener receives
        // its events.
        AppConstants.initAds();
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intertatials_ads2));
        interstitialAd.setAdListener(new SingleNameAdListener(this));
        interstitialAd.loadAd();
    }

    @Override
    public void onClick(View v) {

        // Back finishes the screen; the later checks still run but cannot match btnBack.
        if (v.getId() == R.id.btnBack) finish();

        if (v.getId() == R.id.btnDone) {

            // The ad is shown only if it has already loaded, and the save starts either way. The
            // bitmap is captured here on the UI thread before the task runs.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) interstitialAd.show();
            new SaveImageTask(this).execute(new Bitmap[]{captureView(nameView)});
        }

        if (v.getId() == R.id.btnImage) {
            Intent imageIntent = new Intent(this, ImageSelectorActivity.class);
            // nameType 1 shows the single-name pictures; the chosen one comes back through
            // onActivityResult.
            imageIntent.putExtra("nameType", 1);
            startActivityForResult(imageIntent, imageRequestCode);
        }

        if (v.getId() == R.id.btnEdit) {
            showNameEditDialog();
        }

        if (v.getId() == R.id.btnFontSize) {
            // The font-size bar is shown here and hidden again by btnDoneFoneSize.
            fontSizeLayout.setVisibility(View.VISIBLE);
        }

        if (v.getId() == R.id.btnFontType) {
            showFontTypeDialog(this);
        }

        if (v.getId() == R.id.btnDoneFoneSize) {
            fontSizeLayout.setVisibility(View.GONE);
        }

        if (v.getId() == R.id.btnFontColor) {
            showColorPicker();
        }
    }

    private void showNameEditDialog() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog_Two);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_edit_text);

        EditText text1 = (EditText) dialog.findViewById(R.id.txtName);
        Button cancelBtn = (Button) dialog.findViewById(R.id.btnCancel);
        Button doneBtn = (Button) dialog.findViewById(R.id.btnDone);
        // The box is pre-filled with the last name. NameInputConfirmListener gets the EditText and
        // the dialog so it can read the new value.
        text1.setText(nameText);

        cancelBtn.setOnClickListener(new NameCancelClickListener(this, dialog));
        doneBtn.setOnClickListener(new NameInputConfirmListener(this, text1, dialog));
        dialog.show();
    }
}
