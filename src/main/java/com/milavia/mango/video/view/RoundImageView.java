/*
 * When type is 0, clips drawing to the largest circle centered in the view before the image is
 * drawn. setType redraws, so a change shows at once.
 */
package com.milavia.mango.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that draws its image inside a circle (type 0); other types draw it whole.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private int type = 0;

    public RoundImageView(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (type == 0) {
            clip.reset();
            // The radius is half the shorter side. For example, a 200 by 120 view gets a circle of
            // radius 60 centered at (100, 60).
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
