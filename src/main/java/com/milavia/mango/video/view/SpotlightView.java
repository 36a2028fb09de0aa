/*
 * Covers its area with a dark mask, punches one rounded hole in it, and can draw a highlight
 * drawable over that hole. show() sets the hole, the corner radius and the drawable, then redraws.
 */
package com.milavia.mango.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hnzht.video.niuniu.R;

/**
 * A dark mask over the window with one lit area, the button a guide points at.
 */
public class SpotlightView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private int cornerRadius;
    private Drawable highlight;

    public SpotlightView(Context context) {
        super(context);
        maskPaint.setColor(ContextCompat.getColor(context, R.color.black80));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // A software layer gives the CLEAR paint this view's own bitmap to erase from, so the hole
        // removes only the mask pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Lights rect (window coordinates) around target, with corners rounded by cornerRadius;
     * highlight, when given, is drawn over the lit area.
     */
    public void show(View target, RectF rect, int cornerRadius, @Nullable Drawable highlight) {
        hole.set(rect);
        this.cornerRadius = cornerRadius;
        this.highlight = highlight;
        if (highlight != null) {
            // The drawable is sized to the same rect, truncated to whole pixels, so it fills the
            // hole.
            highlight.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        // Drawn after the mask, the CLEAR paint wipes this rounded rect back to transparent.
        canvas.drawRoundRect(hole, cornerRadius, cornerRadius, clearPaint);
        if (highlight != null) {
            highlight.draw(canvas);
        }
    }
}
