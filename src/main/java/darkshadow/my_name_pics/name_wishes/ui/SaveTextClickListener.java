/*
 * Save-button handler of the name dialog. It reads both EditTexts, stores each non-empty entry on
 * the activity and shows it in nameView. It then redraws the view and closes the dialog.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class SaveTextClickListener implements View.OnClickListener {
    final DoubleNameActivity activity;
    final EditText firstInput;
    final EditText secondInput;
    final Dialog dialog;

    SaveTextClickListener(DoubleNameActivity activity, EditText firstInput, EditText secondInput, Dialog dialog) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // An empty field shows the placeholder in nameView but leaves the activity's stored name
        // unchanged, so ApplyTextClickListener can later restore the earlier name.
        if (firstInput.getText().toString().equals("")) {
            activity.nameView.setString1("Any Name Here");
        } else {
            activity.firstName = firstInput.getText().toString();
            activity.nameView.setString1(firstInput.getText().toString());
        }
        if (secondInput.getText().toString().equals("")) {
            activity.nameView.setString2("Any Name Here");
        } else {
            activity.secondName = secondInput.getText().toString();
            activity.nameView.setString2(secondInput.getText().toString());
        }
        activity.nameView.invalidate();
        dialog.dismiss();
    }
}
