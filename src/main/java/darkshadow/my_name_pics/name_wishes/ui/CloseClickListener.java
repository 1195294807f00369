/*
 * Ends the image selector screen on click by calling finish on it, without setting any result for
 * the caller.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ImageSelectorActivity imageSelectorActivity;

    CloseClickListener(ImageSelectorActivity imageSelectorActivity) {
        this.imageSelectorActivity = imageSelectorActivity;
    }

    @Override
    public void onClick(View v) {
        imageSelectorActivity.finish();
    }
}
