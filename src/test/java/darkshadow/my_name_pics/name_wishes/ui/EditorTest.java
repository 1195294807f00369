/*
 * Drives the home screen, the background selector and both name editors under Robolectric.
 * Background picks go through the real hand-off: the home button's request starts the selector,
 * the selector's result is fed back to home, and the next started activity is checked. Editor
 * state is read from the name views' private fields by reflection and compared with the
 * AppConstants arrays, so each index in the tests names a background, text path, colour or font
 * from those arrays. Done is followed to FinalImageSaveActivity and to the capture file it
 * receives.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.api.AppConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a background, and the single- and double-name editors. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    @Rule
    public ServiceProxy service = new ServiceProxy();

    /** What a name view holds: they keep it to themselves, as they only draw it. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, so the field must be declared
        // there and not in a superclass; an unknown name throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String fontOf(Object nameView) throws Exception {
        // Reads the view's private font Typeface and the family name Robolectric records for it;
        // the font tests compare the end of that name with an AppConstants.fontPaths entry.
        return shadowOf((Typeface) field(nameView, "font")).getFontDescription().getFamilyName();
    }

    /**
     * Clicks a button of the activity and returns the dialog shown last, which is the one that
     * click opened.
     */
    private static Dialog clickForDialog(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    /**
     * Starts an editor as a background pick would: the image resource goes in as "img", the index
     * into the AppConstants arrays as "pos", and "cat_pos" is fixed at 0.
     */
    private static <T extends Activity> T editor(Class<T> type, int image, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("img", image).putExtra("pos", position).putExtra("cat_pos", 0);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the home button, picks the background at index in the selector, gives the editor started. */
    private static Intent pick(HomeActivity home, int button, int index, String title) {
        home.findViewById(button).performClick();
        IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, asked.intent).setup().get();
        assertEquals(title, ((TextView) selector.findViewById(R.id.txtTitle)).getText().toString());
        GridView grid = (GridView) selector.findViewById(R.id.gridImage);
        // Clicks the cell view built by the adapter, so the listener that getView binds for that
        // index runs.
        grid.getAdapter().getView(index, null, grid).performClick();
        assertTrue(selector.isFinishing());
        // The selector's result code and intent are delivered to home by hand, and that delivery
        // is what makes home start the editor.
        shadowOf(home).receiveResult(asked.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void pickedBackgroundOpensTheEditorOfItsKind() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 2 in the single-name selector must reach the editor as singleNameImages[2] with
        // pos 2; the double-name case below checks index 1 the same way.
        Intent single = pick(home, R.id.btnSingleName, 2, "Single Name");
        assertEquals(SingleNameActivity.class.getName(), single.getComponent().getClassName());
        assertEquals(AppConstants.singleNameImages[2], single.getIntExtra("img", 0));
        assertEquals(2, single.getIntExtra("pos", 0));

        Intent double_ = pick(home, R.id.btnDoubleName, 1, "Double Name");
        assertEquals(DoubleNameActivity.class.getName(), double_.getComponent().getClassName());
        assertEquals(AppConstants.doubleNameImages[1], double_.getIntExtra("img", 0));
        assertEquals(1, double_.getIntExtra("pos", 0));
    }

    @Test
    public void backFromTheSelectorOpensNothing() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnSingleName).performClick();
        IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, asked.intent).setup().get();
        // The selector shows one cell per single-name image, four here.
        assertEquals(AppConstants.singleNameImages.length, ((GridView) selector.findViewById(R.id.gridImage)).getAdapter().getCount());
        selector.findViewById(R.id.btnBack).performClick();
        assertTrue(selector.isFinishing());
        // Drops every activity started so far, so the null below means the back result started
        // nothing.
        shadowOf(home).clearNextStartedActivities();
        shadowOf(home).receiveResult(asked.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void singleEditorSetsTheNameAndKeepsTheStoredOneForAnEmptyEntry() throws Exception {
        SingleNameActivity activity = editor(SingleNameActivity.class, R.drawable.s2, 1);
        Dialog dialog = clickForDialog(activity, R.id.btnEdit);
        type(dialog, R.id.txtName, "Asha");
        dialog.findViewById(R.id.btnDone).performClick();
        // text is what the view draws, while nameText on the activity is the stored name.
        assertEquals("Asha", field(activity.nameView, "text"));
        assertFalse(dialog.isShowing());

        dialog = clickForDialog(activity, R.id.btnEdit);
        assertEquals("Asha", ((EditText) dialog.findViewById(R.id.txtName)).getText().toString());
        type(dialog, R.id.txtName, "");
        dialog.findViewById(R.id.btnDone).performClick();
        // An empty entry draws the placeholder while the stored name stays Asha, the same name
        // that prefilled the field when the dialog reopened.
        assertEquals("Any Name Here", field(activity.nameView, "text"));
        assertEquals("Asha", activity.nameText);

        dialog = clickForDialog(activity, R.id.btnEdit);
        type(dialog, R.id.txtName, "Ravi");
        dialog.findViewById(R.id.btnCancel).performClick();
        // Cancel discards the typed Ravi and redraws the stored name.
        assertEquals("Asha", field(activity.nameView, "text"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void singleEditorSetsSizeFontAndColour() throws Exception {
        SingleNameActivity activity = editor(SingleNameActivity.class, R.drawable.s2, 1);
        activity.findViewById(R.id.btnFontSize).performClick();
        View sizeBar = activity.findViewById(R.id.llSeeckbarFontSize);
        assertEquals(View.VISIBLE, sizeBar.getVisibility());
        ((SeekBar) activity.findViewById(R.id.sbFontSize)).setProgress(25);
        // Progress 25 gives a size of 45, and progress 10 gives 30 in the double-name test, so the
        // size is the progress plus 20.
        assertEquals(45, field(activity.nameView, "textSize"));
        activity.findViewById(R.id.btnDoneFoneSize).performClick();
        assertEquals(View.GONE, sizeBar.getVisibility());

        Dialog dialog = clickForDialog(activity, R.id.btnFontType);
        ListView fonts = (ListView) dialog.findViewById(R.id.listFont);
        assertEquals(AppConstants.fontPaths.length, fonts.getAdapter().getCount());
        // Position 2 in the font list must apply fontPaths[2], and picking a font closes the
        // dialog.
        fonts.performItemClick(null, 2, 2);
        assertTrue(fontOf(activity.nameView).endsWith(AppConstants.fontPaths[2]));
        assertFalse(dialog.isShowing());

        dialog = clickForDialog(activity, R.id.btnFontColor);
        ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.picker);
        picker.setColor(Color.GREEN);
        dialog.findViewById(R.id.btnCancel).performClick();
        // Cancel keeps the colour that the background at pos 1 gave, colors[1], even though the
        // picker was moved.
        assertEquals(Color.parseColor(AppConstants.colors[1]), field(activity.nameView, "color"));
        dialog = clickForDialog(activity, R.id.btnFontColor);
        picker = (ColorPicker) dialog.findViewById(R.id.picker);
        picker.setColor(Color.GREEN);
        dialog.findViewById(R.id.btnDone).performClick();
        assertEquals(picker.getColor(), field(activity.nameView, "color"));
        // The picked colour must differ from the starting one; otherwise the Done check above
        // could pass without any colour being applied.
        assertNotEquals(Color.parseColor(AppConstants.colors[1]), picker.getColor());
    }

    @Test
    public void singleEditorTakesTheStyleOfANewImage() throws Exception {
        SingleNameActivity activity = editor(SingleNameActivity.class, R.drawable.s1, 0);
        // assertSame shows that the view holds the positions entry itself, not an equal copy.
        assertSame(AppConstants.positions[0], field(activity.nameView, "position"));
        activity.findViewById(R.id.btnImage).performClick();
        IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The single editor asks the selector for name type 1, and the double editor asks for 2.
        assertEquals(1, asked.intent.getIntExtra("nameType", 0));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("img", R.drawable.s3).putExtra("pos", 2).putExtra("cat_pos", 1));
        // A result with pos 2 swaps in positions[2] and colors[2], the path and colour of that
        // background.
        assertSame(AppConstants.positions[2], field(activity.nameView, "position"));
        assertEquals(Color.parseColor(AppConstants.colors[2]), field(activity.nameView, "color"));

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private static void doneOpensTheFinalScreenWithTheCapture(Activity activity) throws Exception {
        activity.findViewById(R.id.btnDone).performClick();
        // The next screen may not have started yet when the click returns, so the test polls for a
        // started activity for up to 5000 ms.
        assertTrue(ServiceProxy.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalImageSaveActivity.class.getName(), next.getComponent().getClassName());
        File capture = new File(next.getStringExtra(AppConstants.imagePathKey));
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The capture must be exactly as wide as the screen in pixels.
        assertEquals(width, BitmapFactory.decodeFile(capture.getPath()).getWidth());
    }

    @Test
    public void singleEditorDoneOpensTheFinalScreenWithTheCapture() throws Exception {
        doneOpensTheFinalScreenWithTheCapture(editor(SingleNameActivity.class, R.drawable.s2, 1));
    }

    @Test
    public void doubleEditorDoneOpensTheFinalScreenWithTheCapture() throws Exception {
        doneOpensTheFinalScreenWithTheCapture(editor(DoubleNameActivity.class, R.drawable.d2, 1));
    }

    @Test
    public void doubleEditorSetsBothNamesAndKeepsStoredOnesForEmptyEntries() throws Exception {
        DoubleNameActivity activity = editor(DoubleNameActivity.class, R.drawable.d1, 0);
        Dialog dialog = clickForDialog(activity, R.id.btnEdit);
        type(dialog, R.id.txtName1, "Asha");
        type(dialog, R.id.txtName2, "Ravi");
        dialog.findViewById(R.id.btnDone).performClick();
        // string1 and string2 are the two names the double view draws.
        assertEquals("Asha", field(activity.nameView, "string1"));
        assertEquals("Ravi", field(activity.nameView, "string2"));

        dialog = clickForDialog(activity, R.id.btnEdit);
        type(dialog, R.id.txtName1, "");
        type(dialog, R.id.txtName2, "Mina");
        dialog.findViewById(R.id.btnDone).performClick();
        // An empty first name draws the placeholder while the second name takes Mina; firstName on
        // the activity keeps Asha.
        assertEquals("Any Name Here", field(activity.nameView, "string1"));
        assertEquals("Mina", field(activity.nameView, "string2"));
        assertEquals("Asha", activity.firstName);

        dialog = clickForDialog(activity, R.id.btnEdit);
        type(dialog, R.id.txtName1, "Zoe");
        // Cancel discards the typed Zoe, and both names stay as drawn before.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals("Asha", field(activity.nameView, "string1"));
        assertEquals("Mina", field(activity.nameView, "string2"));
    }

    @Test
    public void doubleEditorSetsSizeFontColourAndTheStyleOfANewImage() throws Exception {
        DoubleNameActivity activity = editor(DoubleNameActivity.class, R.drawable.d1, 0);
        activity.findViewById(R.id.btnFontSize).performClick();
        ((SeekBar) activity.findViewById(R.id.sbFontSize)).setProgress(10);
        // One seek bar sizes both names alike.
        assertEquals(30, field(activity.nameView, "textSize1"));
        assertEquals(30, field(activity.nameView, "textSize2"));

        Dialog dialog = clickForDialog(activity, R.id.btnFontType);
        ((ListView) dialog.findViewById(R.id.listFont)).performItemClick(null, 3, 3);
        // Position 3 in the font list must apply fontPaths[3].
        assertTrue(fontOf(activity.nameView).endsWith(AppConstants.fontPaths[3]));

        dialog = clickForDialog(activity, R.id.btnFontColor);
        ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.picker);
        picker.setColor(Color.BLUE);
        dialog.findViewById(R.id.btnDone).performClick();
        // Done applies the picked blue, and the new background below then replaces it.
        assertEquals(picker.getColor(), field(activity.nameView, "color"));

        activity.findViewById(R.id.btnImage).performClick();
        IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The double editor asks the selector for name type 2.
        assertEquals(2, asked.intent.getIntExtra("nameType", 0));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("img", R.drawable.d3).putExtra("pos", 2).putExtra("cat_pos", 2));
        // pos 2 of a double-name background brings colorValues[2], which replaces the blue picked
        // just before.
        assertEquals(Color.parseColor(AppConstants.colorValues[2]), field(activity.nameView, "color"));
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        RectF bounds = new RectF();
        ((Path) field(activity.nameView, "path1")).computeBounds(bounds, true);
        // Each path starts at its PathPosition scaled from the 600-unit square to the screen
        // width. firstNamePositions[2] runs level at y 260, so on a 1080-pixel-wide screen its top
        // is 260 * 1080 / 600 = 468, with 0.5 allowed for rounding.
        assertEquals(AppConstants.firstNamePositions[2].startY * width / 600, bounds.top, 0.5);
        ((Path) field(activity.nameView, "path2")).computeBounds(bounds, true);
        // secondNamePositions[2] runs level at y 360, which scales to 648 at a width of 1080.
        assertEquals(AppConstants.secondNamePositions[2].startY * width / 600, bounds.top, 0.5);
    }
}
