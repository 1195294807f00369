package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.veinhorn.scrollgalleryview.loader.MediaLoader;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.api.AppConstants;
import darkshadow.my_name_pics.name_wishes.api.ImagePathLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows one picture of My Creations, the one at "POS" among the pictures of the creations folder
 * (its path comes as "path"), and lets the user delete it or close.
 */
public class FullActivity extends Activity implements View.OnClickListener, MediaLoader.SuccessCallback {

    ArrayList<String> imagePaths = new ArrayList<>();
    int position;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_full);

        // Listed in the same order as CreationActivity lists them, so "POS" indexes this list too.
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).listFiles();
        if (files != null) {
            for (File file : files) imagePaths.add(file.getAbsolutePath());
        }
        position = getIntent().getIntExtra("POS", 0);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        Button closeButton = (Button) findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new FullCloseListener(this));
        Button deleteButton = (Button) findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(this);

        new ImagePathLoader(getIntent().getStringExtra("path")).loadMedia(this, (ImageView) findViewById(R.id.imgFull), this);
    }

    /**
     * The picture has loaded: the loading indicator goes.
     */
    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(this)
                .setTitle("Confirm Delete...")
                .setMessage("Are you sure you want delete this?")
                .setPositiveButton("YES", new DeleteConfirmListener(this))
                .setNegativeButton("NO", new DeleteCancelListener(this))
                .show();
    }
}
