/*
 * Plain holder for a video frame bitmap and its metadata, with no serialization annotations. Every
 * field is null or 0 until filled.
 */
package com.milavia.mango.video.entity;

import android.graphics.Bitmap;

public class ThumbnailInfo {
    public Bitmap thumbnail;
    public int width;
    public int height;
    public long byteSize;
    public int rotation;
    public long timestamp;
    public long duration;
    public long bitrate;
}
