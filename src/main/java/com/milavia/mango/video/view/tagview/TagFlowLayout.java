/*
 * Flows visible children into rows. onMeasure and onLayout run the same wrapping walk, one to size
 * the layout and one to place the children, so the two must stay in step. A row breaks before a
 * child whose right edge would pass the width inside the padding, unless that child is first in
 * its row. spacing separates both tags and rows, and GONE children take no space.
 */
package com.milavia.mango.video.view.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Lays its tags out left to right, starting a new row when the next tag does not fit.
 */
public class TagFlowLayout extends ViewGroup {

    private final int spacing;

    public TagFlowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels and rounded, e.g. 16 at density 2.
        spacing = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check lets an over-wide tag sit alone on its own row. Example: maxWidth
            // 300, spacing 16, tags 120 and 200 wide. After the first tag x is 136, and 136 + 200
            // > 300, so the second tag starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // x includes a trailing spacing, which is subtracted to get the row's real right edge.
            width = Math.max(width, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth(), height = child.getMeasuredHeight();
            if (x > 0 && x + width > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x, top = getPaddingTop() + y;
            child.layout(left, top, left + width, top + height);
            x += width + spacing;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
