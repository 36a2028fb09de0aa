/*
 * Adds eight callbacks to the two inherited interfaces, four taking a d_2 and four a c_2; each
 * passes a success flag, a height with a maximum drag height, or a drag flag with percent, offset
 * and both heights.
 */
package com.scwang.smart.refresh.layout.b;

public interface f extends h, i {

    void b(com.scwang.smart.refresh.layout.a.d_2 header, int headerHeight, int maxDragHeight);

    void e(com.scwang.smart.refresh.layout.a.d_2 header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void g(com.scwang.smart.refresh.layout.a.d_2 header, boolean success);

    void h(com.scwang.smart.refresh.layout.a.c_2 footer, boolean success);

    void i(com.scwang.smart.refresh.layout.a.d_2 header, int headerHeight, int maxDragHeight);

    void j(com.scwang.smart.refresh.layout.a.c_2 footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void k(com.scwang.smart.refresh.layout.a.c_2 footer, int footerHeight, int maxDragHeight);

    void l(com.scwang.smart.refresh.layout.a.c_2 footer, int footerHeight, int maxDragHeight);

}
