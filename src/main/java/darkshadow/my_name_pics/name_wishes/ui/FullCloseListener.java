/*
 * Click listener that finishes the FullActivity it was given when its view is tapped.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.view.View;

class FullCloseListener implements View.OnClickListener {

    final FullActivity activity;

    FullCloseListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
