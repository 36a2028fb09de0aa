package com.milavia.mango.video;

/**
 * The KS content scenes the app shows: the horizontal video feed and the draw video page.
 */
public class AdIds {

    public static final long PRIMARY_AD_ID = 90001L;
    public static final long SECONDARY_AD_ID = 90002L;
}
