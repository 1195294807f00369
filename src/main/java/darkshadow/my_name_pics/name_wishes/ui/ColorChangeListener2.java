package darkshadow.my_name_pics.name_wishes.ui;

class ColorChangeListener2 implements com.larswerkman.holocolorpicker.a_2 {
    final DoubleNameActivity activity;

    ColorChangeListener2(DoubleNameActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty: color changes reported through this callback are ignored.
     */
    public void a(int i) {
    }
}
