/*
 * Declares six methods; four return this interface type, allowing further calls on the result, and
 * b returns a ValueAnimator.
 */
package com.scwang.smart.refresh.layout.a;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface e {

    e a();

    @NonNull
    f c();

    e f(@NonNull RefreshState state);

    ValueAnimator b(int endSpinner);

    e e(@NonNull a component, int drawableMarkedState);

    e d(int spinner, boolean isDragging);
}
