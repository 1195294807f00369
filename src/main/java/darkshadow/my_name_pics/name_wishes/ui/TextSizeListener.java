/*
 * Maps the seek bar position to the preview's text size, stores it in fontSize and redraws the
 * preview on each change.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.widget.SeekBar;

class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
    final SingleNameActivity singleNameActivity;

    TextSizeListener(SingleNameActivity singleNameActivity) {
        this.singleNameActivity = singleNameActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Offset by 20, so position 0 gives size 20 and, for example, position 30 gives 50.
        singleNameActivity.fontSize = progress + 20;
        singleNameActivity.nameView.setTextsize(singleNameActivity.fontSize);
        singleNameActivity.nameView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
