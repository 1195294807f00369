/*
 * Draws a square background scaled to the screen width with two lines of text, each centered along
 * its own straight path. The two strings have separate paints so they can differ in size, while
 * color and font are always applied to both. Sizes are scaled from a 480-pixel reference width and
 * path ends from a 600-pixel picture. Every setter only stores state, so a new value shows at the
 * next onDraw.
 */
package darkshadow.my_name_pics.name_wishes.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import darkshadow.my_name_pics.name_wishes.R;
import darkshadow.my_name_pics.name_wishes.model.PathPosition;

public final class NameWishView extends View {
    private final int screenWidth;

    private Bitmap background;
    private Path path1;
    private Path path2;
    private Paint textPaint1;
    private Paint textPaint2;
    private int color;
    private Typeface font;
    private int textSize1 = 30;
    private int textSize2 = 30;
    private String string1 = "Name Here";
    private String string2 = "Name Here";


    public NameWishView(Context context) {
        super(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        // Both sizes scale the same way: at 720 pixels, 30*720/480 = 45.
        textSize1 = (textSize1 * screenWidth) / 480;
        textSize2 = (textSize2 * screenWidth) / 480;

        textPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint1.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint1.setTextAlign(Paint.Align.CENTER);

        textPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint2.setTextAlign(Paint.Align.CENTER);


        // Both paints exist before these setters run, because each setter writes into them.
        this.setTextFont(Typeface.createFromAsset(context.getAssets(), AppConstants.fontPaths[0]));
        this.setTextsize1(textSize1);
        this.setTextsize2(textSize2);
        this.setColor(Color.parseColor(AppConstants.colors[0]));
        this.setBitmap(R.drawable.d1);
        // Both strings start at the same position, so their paths coincide until setPaths is given
        // different ones.
        this.setPaths(AppConstants.positions[0], AppConstants.positions[0]);
    }

    /**
     * Each call rebuilds both paths from scratch. A point (300, 150) on a 1080 screen maps to
     * (540, 270), and integer division truncates any fraction.
     */
    public final void setPaths(PathPosition position1, PathPosition position2) {

        int startX1 = (position1.startX * screenWidth) / 600;
        int startY1 = (position1.startY * screenWidth) / 600;
        int endX1 = (position1.endX * screenWidth) / 600;
        int endY1 = (position1.endY * screenWidth) / 600;
        path1 = new Path();
        path1.moveTo(startX1, startY1);
        path1.lineTo(endX1, endY1);


        int startX2 = (position2.startX * screenWidth) / 600;
        int startY2 = (position2.startY * screenWidth) / 600;
        int endX2 = (position2.endX * screenWidth) / 600;
        int endY2 = (position2.endY * screenWidth) / 600;
        path2 = new Path();
        path2.moveTo(startX2, startY2);
        path2.lineTo(endX2, endY2);

    }

    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawTextOnPath(string1, path1, 0, 0, textPaint1);
        // This string is drawn after the first, so where the paths cross, the second string covers
        // the first.
        canvas.drawTextOnPath(string2, path2, 0, 0, textPaint2);
    }

    public final void setBitmap(int drawable) {
        // The image is decoded at its resource size and then stretched to a square of screen
        // width, so a non-square image is distorted.
        this.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), drawable), this.screenWidth, this.screenWidth, false);
    }

    public final void setColor(int color) {
        this.color = color;
        textPaint1.setColor(color);
        textPaint2.setColor(color);
    }

    public final void setString1(String string) {
        this.string1 = string;
    }

    public final void setString2(String string) {
        this.string2 = string;
    }


    public final void setTextFont(Typeface font) {
        this.font = font;
        textPaint1.setTypeface(font);
        textPaint2.setTypeface(font);
    }

    public final void setTextsize1(int textSize) {
        this.textSize1 = textSize;
        textPaint1.setTextSize(textSize);
    }

    public final void setTextsize2(int textSize) {
        this.textSize2 = textSize;
        textPaint2.setTextSize(textSize);
    }


}
