/*
 * Shows a clear icon as the end compound drawable while the input has text, and treats a finger
 * lift over that icon's area as a clear. A TextWatcher keeps the icon in step with every edit. The
 * setText("") in the touch handler goes through the same watcher, so the icon hides itself after
 * clearing.
 */
package com.milavia.mango.video.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.hnzht.video.niuniu.R;

/**
 * An input with a clear button at its end: the button shows while there is text, and a tap on it
 * empties the input.
 */
public class ClearEditText extends AppCompatEditText {

    private final Drawable clearIcon;

    public ClearEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_clear);
        // Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws the icon with the bounds as given.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from the icon's left edge to the right edge of the view, right padding
        // included. For example, width 600, padding 20 and icon width 48 give x >= 532.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
