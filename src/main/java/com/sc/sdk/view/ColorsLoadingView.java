/*
 * Draws an animated ring: after start, one ValueAnimator moves progress from 0 to 2 in an endless
 * loop, and each frame onDraw cuts colored segments out of one circular path measured in
 * onSizeChanged. Below 1 a white arc grows to a full circle; from 1 to 2 a darkColor arc and then
 * an orangeColor arc sweep around while the white remainder is eaten from its start. Until
 * onSizeChanged has run the path length is 0, so every segment is empty.
 */
package com.sc.sdk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

public class ColorsLoadingView extends View {

    private ValueAnimator mValueAnimator;
    private int mDuration = 2000;
    private float progress = 0f;
    /**
     * Phase borders on progress: below t1 only the white arc grows; above it offset = progress -
     * t1, and t2 and t3 switch to drawMiddleArc at offset 0.21 and to drawMidArcs at 0.42.
     */
    private float t1 = 1f, t2 = 1.21f, t3 = 1.42f;
    private int lightColor = Color.WHITE;
    private int darkColor = 0xFF02F472;
    private int orangeColor = 0xFFFFF600;
    private Paint mPaint;                       // 画笔
    private float mStrokeWidth = 9f;            // 画笔宽度
    private Path mPath;                         // 画布路径
    private PathMeasure mPathMeasure;           // 测量Path
    private float mCircleLength;                // 测量Path长度
    private RectF arcRect;                      // 圆环外接矩形
    private int mStartAngle = -90;              // 开始角度
    private float mInterpolatorFactor = 0.45F;  // 动画插值因子

    public ColorsLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ColorsLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        }
    };

    /**
     * 初始化全局变量
     */
    public void init() {
        arcRect = new RectF();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        mPath = new Path();
        mPathMeasure = new PathMeasure();

        // The interpolated fraction is scaled to 0..2; with factor 0.45 the first 900 ms of the
        // 2000 ms cycle cover progress 0..1 and the last 1100 ms cover 1..2.
        mValueAnimator = ValueAnimator.ofFloat(0, 2).setDuration(mDuration);
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setInterpolator(new PeakInterpolator(mInterpolatorFactor));
        mValueAnimator.addUpdateListener(updateListener);
    }

    public float segmentProgress(float offset, float width) {
        // Offset 0.3 over width 0.6 gives 0.5; the cap at 1 holds an arc end at full length once
        // offset passes width.
        float v = offset / width;
        if (v > 1) {
            v = 1;
        }
        return v;
    }

    /**
     * 线性映射: start 映射为 0, 1 保持为 1
     */
    public float remapProgress(float start, float progress) {
        // Computes (progress - start) / (1 - start): for start 0.3, progress 0.3 gives 0, 0.65
        // gives 0.5 and 1 gives 1, while progress below start gives a negative value.
        float v = 1 / (1f - start);
        float offset = 1f - v;
        return progress * v + offset;
    }

    // 开始动画
    public void start() {
        mValueAnimator.start();
    }

    // 停止动画
    public void stop() {
        mValueAnimator.cancel();
        // With progress 0 the next draw makes a zero-length white arc, so the ring disappears.
        progress = 0;
        invalidate();
    }

    // 解除绑定
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mValueAnimator != null && mValueAnimator.isStarted()) {
            mValueAnimator.cancel();
        }
    }

    /**
     * 绘制图像
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArcs(canvas);
    }

    /**
     * 绘制圆环
     *
     * @param canvas 画布
     */
    private void drawArcs(Canvas canvas) {
        if (progress < t1) {
            mPaint.setColor(lightColor);
            Path path = new Path();

            // Ease-out 0.5·p·(3−p): p 0 gives 0, 0.5 gives 0.625 and 1 gives 1, so the white arc
            // slows down and closes exactly as the next phase begins.
            float v = 0.5f * progress * (3 - progress);
            float v1 = mCircleLength * v;

            mPathMeasure.getSegment(0, v1, path, true);
            canvas.drawPath(path, mPaint);
        } else {
            float offset = progress - t1;
            if (progress < t2) {
                // short to end
                drawStartArc(canvas, offset);

            } else if (progress < t3) {
                // both sides
                drawMiddleArc(canvas, offset);
            } else {
                drawMidArcs(canvas, offset);
            }
            drawHead(canvas, offset);
        }
    }

    private void drawHead(Canvas canvas, float offset) {
        mPaint.setColor(lightColor);
        float v = segmentProgress(offset, 0.6f);
        float endOffset = mCircleLength;
        float len = mCircleLength * v;

        Path path = new Path();
        mPathMeasure.getSegment(len, endOffset, path, true);
        canvas.drawPath(path, mPaint);
    }

    private void drawMidArcs(Canvas canvas, float offset) {
        float v = segmentProgress(offset, 0.6f);

        float v3 = segmentProgress(offset, 0.7f);

        mPaint.setColor(darkColor);
        {
            // The tail p = (offset/0.7 − 0.3)/0.7 leaves distance 0 at offset 0.21 and catches the
            // head at offset 0.7, where both ends equal the full length and the arc vanishes.
            float p = remapProgress(0.3f, v3);
            float x = mCircleLength * p;
            float xe = mCircleLength * v;
            Path path = new Path();
            mPathMeasure.getSegment(x, xe, path, true);
            canvas.drawPath(path, mPaint);
        }

        float v1 = segmentProgress(offset, 0.95f);

        mPaint.setColor(orangeColor);
        {
            // This local shadows the field; (offset − 0.42)/0.58 lets the orangeColor tail leave
            // distance 0 at offset 0.42 and reach the end at offset 1, the end of the cycle.
            float progress = remapProgress(0.42f, offset);
            float offset1 = mCircleLength * progress;
            float offset2 = remapProgress(0.22105263f, v1);

            Path path = new Path();
            mPathMeasure.getSegment(offset1, offset2 * mCircleLength, path, true);
            canvas.drawPath(path, mPaint);
        }
    }

    private void drawStartArc(Canvas canvas, float offset) {
        float cp = segmentProgress(offset, 0.6f);
        mPaint.setColor(darkColor);

        Path path = new Path();
        mPathMeasure.getSegment(0, mCircleLength * cp, path, true);
        canvas.drawPath(path, mPaint);
    }

    private void drawMiddleArc(Canvas canvas, float offset) {
        float v2 = segmentProgress(offset, 0.6f);

        float v3 = segmentProgress(offset, 0.7f);

        mPaint.setColor(darkColor);
        {
            float p = remapProgress(0.3f, v3);
            float len = mCircleLength;
            float x = len * p;
            float xe = len * v2;
            Path path = new Path();
            mPathMeasure.getSegment(x, xe, path, true);
            canvas.drawPath(path, mPaint);
        }

        float v = segmentProgress(offset, 0.95f);

        mPaint.setColor(orangeColor);
        {
            // At offset 0.21, v = 0.21/0.95 ≈ 0.22105263, so the orangeColor head starts at 0 as
            // this phase opens and reaches full length at offset 0.95.
            float v1 = remapProgress(0.22105263f, v) * mCircleLength;

            Path path = new Path();
            mPathMeasure.getSegment(0, v1, path, true);
            canvas.drawPath(path, mPaint);
        }
    }

    /**
     * 设置UI
     *
     * @param w    当前宽
     * @param h    当前高
     * @param oldw 原来的宽
     * @param oldh 原来的高
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();

        float p = mStrokeWidth / 2;
        if (w > h) {
            float offset = (w - h) / 2f;
            // Centers a square in the longer side, inset by half the stroke so the stroke stays
            // inside; w 200, h 100 without padding gives (54.5, 4.5) to (145.5, 95.5), a 91px
            // square.
            arcRect.set(getPaddingLeft() + p + offset, getPaddingTop() + p,
                    w - p - getPaddingRight() - offset, h - p - getPaddingBottom());
        } else {
            float offset = (h - w) / 2f;
            arcRect.set(getPaddingLeft() + p, getPaddingTop() + p + offset,
                    w - p - getPaddingRight(), h - p - getPaddingBottom() - offset);
        }

        // Starting at -90 degrees puts distance 0 at the top; for the 91px square the measured
        // length is about 286px.
        mPath.addArc(arcRect, mStartAngle, 360);
        mPathMeasure.setPath(mPath, true);
        mCircleLength = mPathMeasure.getLength();
    }

    /**
     * PeakInterpolator 分段线性插值, 在 peak 处到达 0.5
     */
    public class PeakInterpolator implements Interpolator {
        float peak;

        public PeakInterpolator(float peak) {
            this.peak = peak;
        }

        public float getInterpolation(float input) {
            if (input < peak) {
                return input * (0.5f / peak);
            } else {
                float p2 = 0.5f / (1 - this.peak);
                float offset = 1 - p2;
                return input * p2 + offset;
            }
        }
    }
}
