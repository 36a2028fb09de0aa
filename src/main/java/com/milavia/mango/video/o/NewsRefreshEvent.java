/*
 * Empty marker that makes resumed news fragments refresh their content.
 */
package com.milavia.mango.video.o;

public class NewsRefreshEvent {
}
