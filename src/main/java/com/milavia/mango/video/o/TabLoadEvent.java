/*
 * Empty marker posted by NewsFragment when a tab is newly selected.
 */
package com.milavia.mango.video.o;

public class TabLoadEvent {
}
