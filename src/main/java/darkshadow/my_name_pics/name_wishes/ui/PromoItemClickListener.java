/*
 * Grid tap handler that opens the tapped promo item's url with an ACTION_VIEW intent.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class PromoItemClickListener implements AdapterView.OnItemClickListener {
    final FinalImageSaveActivity activity;

    PromoItemClickListener(FinalImageSaveActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the static FinalImageSaveActivity.images list, so that list must
        // keep the order in which the grid shows its items.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FinalImageSaveActivity.images.get(position).getUrl())));
    }
}
