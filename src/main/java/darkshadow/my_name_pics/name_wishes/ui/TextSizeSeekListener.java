/*
 * Seek-bar listener that gives both names in nameView the same text size while the bar moves.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final DoubleNameActivity activity;

    TextSizeSeekListener(DoubleNameActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The size is offset by 20, so progress 0 gives 20 and progress 30 gives 50. The result is
        // also kept as the activity's currentFontSize.
        activity.currentFontSize = progress + 20;
        activity.nameView.setTextsize1(activity.currentFontSize);
        activity.nameView.setTextsize2(activity.currentFontSize);
        activity.nameView.invalidate();
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
