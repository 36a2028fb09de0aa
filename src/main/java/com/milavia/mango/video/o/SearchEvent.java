/*
 * Empty class with no members; an instance carries only its type.
 */
package com.milavia.mango.video.o;

public class SearchEvent {
}
