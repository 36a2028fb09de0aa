/*
 * Empty marker that makes a resumed DrawFragment refresh its widget.
 */
package com.milavia.mango.video.o;

public class DrawRefreshEvent {
}
