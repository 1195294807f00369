/*
 * Grid item listener that opens the URL of the tapped entry in HomeActivity.moreApps with an
 * ACTION_VIEW intent started from HomeActivity.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class MoreAppClickListener implements AdapterView.OnItemClickListener {

    final HomeActivity activity;

    MoreAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the static list directly, so the list must match the grid's data.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(HomeActivity.moreApps.get(position).getUrl()));
        activity.startActivity(marketIntent);
    }
}
