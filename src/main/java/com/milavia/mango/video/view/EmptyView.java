/*
 * A centered 14sp text view in the black40 color that pages use as their empty message. The page
 * sets the text and any retry click.
 */
package com.milavia.mango.video.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.hnzht.video.niuniu.R;

/**
 * The message a list shows in place of its content when it has nothing to show; a tap on it
 * retries where the page sets a click listener.
 */
public class EmptyView extends AppCompatTextView {

    public EmptyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(14F);
        setTextColor(ContextCompat.getColor(context, R.color.black40));
    }
}
