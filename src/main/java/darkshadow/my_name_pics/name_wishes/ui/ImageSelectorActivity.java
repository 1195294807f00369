/*
 * Grid screen that lists the resource ids of the single-name or double-name picture set, chosen by
 * the nameType extra. onCreate reads the extra (default 1), sets the title, fills imageIds through
 * loadImages and hands the list to ImageGridAdapter. The back button closes the screen through
 * CloseClickListener.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.api.AppConstants;

import java.util.ArrayList;

public class ImageSelectorActivity extends FragmentActivity {

    private int nameType = 1;
    public GridView imageGrid;
    Button backButton;
    TextView titleText;
    ArrayList<Integer> imageIds = new ArrayList<>();

    /**
     * The list is cleared first so that a second call does not append. Any type other than 1 or 2
     * leaves it empty.
     */
    private void loadImages(int type) {
        imageIds.clear();
        switch (type) {
            case 1:
                for (int i = 0; i < AppConstants.singleNameImages.length; i++) imageIds.add(AppConstants.singleNameImages[i]);
                break;
            case 2:
                for (int i = 0; i < AppConstants.doubleNameImages.length; i++) imageIds.add(AppConstants.doubleNameImages[i]);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setContentView(R.layout.activity_image_selector);
        nameType = getIntent().getIntExtra("nameType", 1);

        titleText = (TextView) findViewById(R.id.txtTitle);
        // The title reads Single Name only for type 1; every other value shows Double Name.
        if (nameType == 1)
            titleText.setText("Single Name");
        else
            titleText.setText("Double Name");

        backButton = (Button) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new CloseClickListener(this));

        imageGrid = (GridView) findViewById(R.id.gridImage);

        // Images must be loaded before the adapter is built, because the adapter is given this
        // list.
        loadImages(nameType);
        ImageGridAdapter adapter = new ImageGridAdapter(this, nameType, imageIds, this);
        imageGrid.setAdapter(adapter);
    }
}
