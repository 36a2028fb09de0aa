/*
 * Builds the bar in code as a FrameLayout holding two TextView children. The first is a back label
 * pinned to the start edge, which calls onBackPressed on the hosting Activity. The second is a
 * title centred across the whole bar, read once from android:text when the view is inflated.
 */
package com.milavia.mango.video.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hnzht.video.niuniu.R;

/**
 * The bar at the top of a sub-page: a back button that closes the page and the page's title, given
 * as android:text in the layout.
 */
public class TitleBar extends FrameLayout {

    /**
     * Asks obtainStyledAttributes for android:text only, so the title sits at index 0 of the
     * returned array and is read with getText(0).
     */
    private static final int[] ATTRS = {android.R.attr.text};

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence title = array.getText(0);
        // The TypedArray is recycled as soon as the title has been copied out, and nothing reads
        // it afterwards.
        array.recycle();

        TextView back = new TextView(context);
        back.setText(R.string.back);
        back.setGravity(Gravity.CENTER);
        back.setTextColor(ContextCompat.getColor(context, R.color.black));
        int padding = getResources().getDimensionPixelSize(R.dimen.title_bar_padding);
        back.setPadding(padding, 0, padding, 0);
        back.setOnClickListener(v -> {
            // When the view's context is not an Activity, a tap on the back label does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(17F);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
