/*
 * Done-button handler for the color dialog that applies the picker's current color to nameView,
 * redraws the view and closes the dialog.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.view.View;

import com.larswerkman.holocolorpicker.ColorPicker;

class ColorPickDoneListener implements View.OnClickListener {
    final DoubleNameActivity activity;
    final ColorPicker picker;
    final Dialog dialog;

    ColorPickDoneListener(DoubleNameActivity activity, ColorPicker picker, Dialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Storing the applied color as the picker's old center color lets the picker show it as
        // the previous choice.
        picker.setOldCenterColor(picker.getColor());
        activity.nameView.setColor(picker.getColor());
        activity.nameView.invalidate();
        dialog.dismiss();
    }
}
