package darkshadow.my_name_pics.name_wishes.ui;

class ColorChangeListener2 implements com.larswerkman.holocolorpicker.ColorPicker.OnColorChangedListener {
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
