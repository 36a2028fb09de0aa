/*
 * Carries optional text; the no-argument constructor leaves it null.
 */
package com.milavia.mango.video.o;

public class HorizontalRefreshEvent {
    public String text;

    public HorizontalRefreshEvent() {
    }

    public HorizontalRefreshEvent(String text) {
        this.text = text;
    }
}
