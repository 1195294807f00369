package darkshadow.my_name_pics.name_wishes.ui;

/**
 * onColorChanged(int) does nothing. The nameView colour is set only through ColorConfirmListener.
 */
class ColorChangeListener implements com.larswerkman.holocolorpicker.ColorPicker.OnColorChangedListener {
    final SingleNameActivity singleNameActivity;

    ColorChangeListener(SingleNameActivity singleNameActivity) {
        this.singleNameActivity = singleNameActivity;
    }

    @Override
    public void onColorChanged(int color) {

    }
}
