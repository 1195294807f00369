/*
 * Click listener that closes the CreationActivity it was built with by calling finish() on it when
 * its view is tapped.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.view.View;

class CreationCloseListener implements View.OnClickListener {

    final CreationActivity creationActivity;

    CreationCloseListener(CreationActivity creationActivity) {
        this.creationActivity = creationActivity;
    }

    @Override
    public void onClick(View v) {
        creationActivity.finish();
    }
}
