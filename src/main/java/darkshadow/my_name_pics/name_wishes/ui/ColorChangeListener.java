package darkshadow.my_name_pics.name_wishes.ui;

import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * onColorChanged(int) does nothing. The nameView colour is set only through ColorConfirmListener.
 */
class ColorChangeListener implements ColorPicker.OnColorChangedListener {
    final SingleNameActivity singleNameActivity;

    ColorChangeListener(SingleNameActivity singleNameActivity) {
        this.singleNameActivity = singleNameActivity;
    }

    @Override
    public void onColorChanged(int color) {

    }
}
