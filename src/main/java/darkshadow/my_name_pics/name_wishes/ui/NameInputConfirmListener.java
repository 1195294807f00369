/*
 * Takes the text typed in the name dialog, stores it in nameText and shows it in the preview, then
 * redraws the preview and closes the dialog.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class NameInputConfirmListener implements View.OnClickListener {
    final SingleNameActivity singleNameActivity;
    final EditText editText;
    final Dialog dialog;

    NameInputConfirmListener(SingleNameActivity singleNameActivity, EditText editText, Dialog dialog) {
        this.singleNameActivity = singleNameActivity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty input shows the default phrase but leaves nameText as it was, so an earlier name
        // stays the one used by FontAdapter and NameCancelClickListener.
        if (editText.getText().toString().equals("")) {
            singleNameActivity.nameView.setString("Any Name Here");
        } else {
            singleNameActivity.nameText = editText.getText().toString();
            singleNameActivity.nameView.setString(editText.getText().toString());
        }
        singleNameActivity.nameView.invalidate();
        dialog.dismiss();
    }
}
