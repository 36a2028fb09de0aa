package com.scwang.smart.refresh.layout.c;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.b.j;

public class a implements j {

    public boolean c = true;
    // start point of the touch, passed to the scroll checks
    public PointF a;
    // delegate that replaces the default checks when set
    public j b_3;

    @Override
    public boolean a(View target) {
        if (b_3 != null) {
            return b_3.a(target);
        }
        // With no delegate, both checks use the static helpers with the touch point a. Method b
        // also passes flag c, true by default.
        return com.scwang.smart.refresh.layout.d.b.b(target, a);
    }

    @Override
    public boolean b(View target) {
        if (b_3 != null) {
            return b_3.b(target);
        }
        return com.scwang.smart.refresh.layout.d.b.a(target, a, c);
    }
}
