/*
 * Holds one public text field, null until something assigns it.
 */
package com.milavia.mango.video.o;

public class TextEvent {
    public String text;
}
