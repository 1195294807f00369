/*
 * Color-change callback that ignores live changes. Among these handlers, the color reaches
 * nameView only through ColorPickDoneListener.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import com.larswerkman.holocolorpicker.ColorPicker;

class DoubleNameColorChangeListener implements ColorPicker.OnColorChangedListener {
    final DoubleNameActivity activity;

    DoubleNameColorChangeListener(DoubleNameActivity activity) {
        this.activity = activity;
    }

    public void onColorChanged(int color) {
    }
}
