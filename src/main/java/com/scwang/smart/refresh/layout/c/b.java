/*
 * Wraps a view c in a RelativeLayout and acts as the component interface for it, handing most
 * callbacks to a component e. The one-argument constructor uses the wrapped view as e when it
 * implements that interface, else null; the other takes e directly, and when e is null or this
 * object calls do nothing or return defaults. getSpinnerStyle resolves and caches a style, and p
 * rewrites refresh states when this object and e are a c_2 and a d_2 in either order.
 */
package com.scwang.smart.refresh.layout.c;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.a.c_2;
import com.scwang.smart.refresh.layout.a.d_2;
import com.scwang.smart.refresh.layout.a.e;
import com.scwang.smart.refresh.layout.a.f;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public abstract class b extends RelativeLayout implements com.scwang.smart.refresh.layout.a.a {

    protected View c;
    protected com.scwang.smart.refresh.layout.constant.b d;
    protected com.scwang.smart.refresh.layout.a.a e;

    protected b(@NonNull View wrapper) {
        this(wrapper, wrapper instanceof com.scwang.smart.refresh.layout.a.a ? (com.scwang.smart.refresh.layout.a.a) wrapper : null);
    }

    protected b(@NonNull View wrapper, @Nullable com.scwang.smart.refresh.layout.a.a component) {
        super(wrapper.getContext(), null, 0);
        this.c = wrapper;
        this.e = component;
        // When this object and the component are a c_2/d_2 pair in either order and the
        // component's style is b.h, scaleY -1 flips the component's view vertically; the second
        // test reads this.e, the same object as component.
        if ((this instanceof c_2)
                && (component instanceof d_2)
                && (component.getSpinnerStyle() == com.scwang.smart.refresh.layout.constant.b.h)) {
            component.getView().setScaleY(-1);
        } else if ((this instanceof d_2)
                && (this.e instanceof c_2)
                && (this.e.getSpinnerStyle() == com.scwang.smart.refresh.layout.constant.b.h)) {
            component.getView().setScaleY(-1);
        }
    }

    @Override
    public void a(@NonNull f content, int height, int maxDragHeight) {
        // Skipping when e is this stops the call from re-entering this method without end; the
        // forwarding methods below repeat the guard, except c.
        if (e != null && e != this) {
            e.a(content, height, maxDragHeight);
        }
    }

    @SuppressLint("RestrictedApi")
    public boolean c(boolean noMoreData) {
        // False unless e is a c_2 whose own c returns true.
        return e instanceof c_2 && ((c_2) e).c(noMoreData);
    }

    @Override
    public void d(float percent, int offset, int height) {
        if (e != null && e != this) {
            e.d(percent, offset, height);
        }
    }

    @Override
    public boolean f() {
        return e != null && e != this && e.f();
    }

    @Override
    public boolean equals(Object obj) {
        // Beyond identity, any component whose getView is the same view object counts as equal, so
        // two wrappers of one view match.
        if (super.equals(obj)) {
            return true;
        } else if (obj instanceof com.scwang.smart.refresh.layout.a.a) {
            com.scwang.smart.refresh.layout.a.a component = (com.scwang.smart.refresh.layout.a.a) obj;
            return this.getView() == component.getView();
        }
        return false;
    }

    @NonNull
    @Override
    public com.scwang.smart.refresh.layout.constant.b getSpinnerStyle() {
        // Order: the cached style, then e's style without caching, then the b_3 value of
        // SmartRefreshLayout.l params, then for height 0 or MATCH_PARENT the first b.i entry with
        // c set, and last b.d; each of the final three is stored in d, so later calls return at
        // once.
        if (this.d != null) {
            return this.d;
        }
        if (e != null && e != this) {
            return e.getSpinnerStyle();
        }
        if (c != null) {
            ViewGroup.LayoutParams layoutParams = c.getLayoutParams();
            if (layoutParams instanceof SmartRefreshLayout.l) {
                this.d = ((SmartRefreshLayout.l) layoutParams).b_3;
                if (d != null) {
                    return this.d;
                }
            }
            if (layoutParams != null && (layoutParams.height == 0 || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
                for (com.scwang.smart.refresh.layout.constant.b style : com.scwang.smart.refresh.layout.constant.b.i) {
                    if (style.c) {
                        return this.d = style;
                    }
                }
            }
        }
        return d = com.scwang.smart.refresh.layout.constant.b.d;
    }

    @NonNull
    @Override
    public View getView() {
        return c == null ? this : c;
    }

    @Override
    public int m(@NonNull f layout, boolean success) {
        if (e != null && e != this) {
            return e.m(layout, success);
        }
        return 0;
    }

    @Override
    public void n(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        if (e != null && e != this) {
            e.n(isDragging, percent, offset, headerHeight, maxDragHeight);
        }
    }

    @Override
    public void o(@NonNull e kernel, int height, int extendHeight) {
        if (e != null && e != this) {
            e.o(kernel, height, extendHeight);
        } else if (c != null) {
            ViewGroup.LayoutParams lp = c.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.l) {
                int layoutType = ((SmartRefreshLayout.l) lp).a;
                kernel.e(this, layoutType);
            }
        }
    }

    @Override
    public void p(@NonNull f content, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (e != null && e != this) {
            // Before forwarding, when this is a c_2 and e a d_2, states with isFooter set are
            // replaced by their b(); in the reverse pairing, states with isHeader set are replaced
            // by their a().
            if (this instanceof c_2 && e instanceof d_2) {
                if (oldState.isFooter) {
                    oldState = oldState.b();
                }
                if (newState.isFooter) {
                    newState = newState.b();
                }
            } else if (this instanceof d_2 && e instanceof c_2) {
                if (oldState.isHeader) {
                    oldState = oldState.a();
                }
                if (newState.isHeader) {
                    newState = newState.a();
                }
            }
            if (e != null) {
                e.p(content, oldState, newState);
            }
        }
    }

    @Override
    public void q(@NonNull f content, int height, int maxDragHeight) {
        if (e != null && e != this) {
            e.q(content, height, maxDragHeight);
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (e != null && e != this) {
            e.setPrimaryColors(colors);
        }
    }

}
