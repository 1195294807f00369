package darkshadow.my_name_pics.name_wishes.ui;

/**
 * a(int) does nothing. The nameView colour is set only through ColorConfirmListener.
 */
class ColorChangeListener implements com.larswerkman.holocolorpicker.a_2 {
    final SingleNameActivity singleNameActivity;

    ColorChangeListener(SingleNameActivity singleNameActivity) {
        this.singleNameActivity = singleNameActivity;
    }

    @Override
    public void a(int color) {

    }
}
