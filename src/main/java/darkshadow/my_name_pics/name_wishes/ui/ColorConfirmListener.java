/*
 * Applies the colour currently chosen in the picker to the name preview when the confirm button is
 * clicked, then closes the dialog.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.view.View;

import com.larswerkman.holocolorpicker.ColorPicker;

class ColorConfirmListener implements View.OnClickListener {
    final SingleNameActivity singleNameActivity;
    final ColorPicker picker;
    final Dialog dialog;

    ColorConfirmListener(SingleNameActivity singleNameActivity, ColorPicker picker, Dialog dialog) {
        this.singleNameActivity = singleNameActivity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Storing the chosen colour as the old centre colour makes the picker's centre show it as
        // the previous colour.
        picker.setOldCenterColor(picker.getColor());
        singleNameActivity.nameView.setColor(picker.getColor());
        // invalidate makes nameView redraw, so the new colour appears at once.
        singleNameActivity.nameView.invalidate();
        dialog.dismiss();
    }
}
