/*
 * Row tag that caches a font row's TextView, so recycled rows can skip findViewById.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.widget.TextView;

class FontListViewHolder {
    TextView textView;

    FontListViewHolder() {
    }
}
