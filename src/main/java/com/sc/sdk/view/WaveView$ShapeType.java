/*
 * Lists the two shape options, CIRCLE and SQUARE.
 */
package com.sc.sdk.view;

public enum WaveView$ShapeType {
    CIRCLE, SQUARE
}
