// Stand-in for com.fivehundredpx:blurringview's BlurringView (a view that draws a blurred copy of another
// view under a tinted overlay), which no served repository holds. This plain view draws the view it is
// given, scaled down and back up (a coarse blur), under the overlay colour; only the members the app calls.
package com.fivehundredpx.android.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class BlurringView extends View {

    private View blurredView;
    private int overlayColor;
    private int blurRadius = 1;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect target = new Rect();

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    public void setBlurRadius(int radius) {
        this.blurRadius = Math.max(1, radius);
        invalidate();
    }

    public void setOverlayColor(int color) {
        this.overlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View source = blurredView;
        if (source != null && source.getWidth() > 0 && source.getHeight() > 0) {
            // Draw the source at 1/radius size, then stretch it over this view.
            int w = Math.max(1, source.getWidth() / blurRadius);
            int h = Math.max(1, source.getHeight() / blurRadius);
            Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas smallCanvas = new Canvas(small);
            smallCanvas.scale(w / (float) source.getWidth(), h / (float) source.getHeight());
            source.draw(smallCanvas);
            target.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(small, null, target, paint);
            small.recycle();
        }
        canvas.drawColor(overlayColor);
    }
}
