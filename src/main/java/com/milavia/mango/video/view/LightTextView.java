/*
 * Paints the text with a horizontal gradient of text color, white, then text color, and slides
 * that gradient across the view forever by translating the shader's matrix. Each size change
 * rebuilds the shader and the animation, and stopAnimation ends the sweep and hides the view.
 */
package com.milavia.mango.video.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A loading text with a band of light sweeping across it, until the page stops it.
 */
public class LightTextView extends AppCompatTextView {

    private final Matrix matrix = new Matrix();
    private ValueAnimator animator;

    public LightTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int color = getCurrentTextColor();
        int light = 0xFFFFFFFF;
        // The gradient spans -w to 0, so with no translation the bright band sits left of the
        // text. CLAMP fills everything else with the edge color, which is the text color.
        getPaint().setShader(new LinearGradient(-w, 0, 0, 0, new int[]{color, light, color},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        startAnimation(w);
    }

    private void startAnimation(int width) {
        if (animator != null) {
            animator.cancel();
        }
        // A zero width or a view that is not visible at size time gets no sweep, and one is not
        // started until the size changes again.
        if (width <= 0 || getVisibility() != VISIBLE) {
            return;
        }
        // A translation from 0 to 2w moves the gradient from [-w, 0] to [w, 2w]. The white middle
        // therefore crosses the whole text, going from x = -w/2 to 3w/2.
        animator = ValueAnimator.ofFloat(0, 2 * width);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            matrix.setTranslate((float) animation.getAnimatedValue(), 0);
            Shader shader = getPaint().getShader();
            if (shader != null) {
                shader.setLocalMatrix(matrix);
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Stops the sweep and hides the text, once the content has loaded.
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
