/*
 * Draws a square picture with one line of text over it. The background is scaled to the screen
 * width in both directions, and the text is centered along a straight path. Text size and path
 * ends are given for reference widths and scaled to the real width, so the layout keeps its
 * proportions on any screen. Each setter only stores its value and updates the shared paint or
 * path, so a change shows at the next onDraw.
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

/**
 * Single-string version of NameWishView, using its own font entry, fontPaths[1].
 */
public final class AnyNameView extends View {
    private final int screenWidth;

    private Bitmap background;
    private Paint textPaint;
    private int color;
    private Typeface font;
    private int textSize = 30;
    private String text = "Any Name Here";
    private PathPosition position;


    private Path textPath;
    private int startX;
    private int startY;
    private int endX;
    private int endY;


    public AnyNameView(Context context) {
        super(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        // Size 30 is meant for a 480-pixel-wide screen; at 1080 pixels, 30*1080/480 = 67.5, which
        // integer division truncates to 67.
        textSize = (textSize * screenWidth) / 480;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // These setters run only after the paint exists, because each one writes into it.
        this.setTextFont(Typeface.createFromAsset(context.getAssets(), AppConstants.fontPaths[1]));
        this.setTextsize(textSize);
        this.setColor(Color.parseColor(AppConstants.colors[0]));
        this.setBitmap(R.drawable.s1);

        this.setPosition(AppConstants.positions[0]);
    }


    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawBitmap(background, 0, 0, null);
        // With center alignment and zero offsets, the text is centered on the path's midpoint; the
        // background is drawn first so the text lies on top of it.
        canvas.drawTextOnPath(text, textPath, 0.0f, 0.0f, this.textPaint);
    }

    public final void setBitmap(int drawable) {
        this.background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), drawable), this.screenWidth, this.screenWidth, false);
    }

    public final void setColor(int color) {
        this.color = color;
        textPaint.setColor(color);
    }


    public final void setPosition(PathPosition position) {
        this.position = position;

        // Coordinates are given for a 600-wide picture: startX 100 on a 1080 screen gives
        // 100*1080/600 = 180.
        startX = (position.startX * screenWidth) / 600;
        startY = (position.startY * screenWidth) / 600;
        endX = (position.endX * screenWidth) / 600;
        endY = (position.endY * screenWidth) / 600;


        textPath = new Path();
        textPath.moveTo(startX, startY);
        textPath.lineTo(endX, endY);
    }

    public final void setString(String string) {
        this.text = string;
    }

    public final void setTextFont(Typeface font) {
        this.font = font;
        textPaint.setTypeface(font);

    }

    public final void setTextsize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
    }


}
