package darkshadow.my_name_pics.name_wishes.ui;

import com.larswerkman.holocolorpicker.ColorPicker;

class ColorChangeListener2 implements ColorPicker.OnColorChangedListener {
    final DoubleNameActivity activity;

    ColorChangeListener2(DoubleNameActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty: color changes reported through this callback are ignored.
     */
    public void onColorChanged(int i) {
    }
}
