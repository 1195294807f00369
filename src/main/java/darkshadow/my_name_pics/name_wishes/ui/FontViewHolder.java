/*
 * Holds a font row's label view so FontAdapter can reuse it without another lookup.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.widget.TextView;

class FontViewHolder {
    TextView label;
}
