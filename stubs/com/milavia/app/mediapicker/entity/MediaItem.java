package com.milavia.app.mediapicker.entity;

import java.io.Serializable;

/**
 * Stand-in for the maker's media picker (not served): a picked file on this device.
 */
public class MediaItem implements Serializable {

    public String path;
    public long size;
    /**
     * In milliseconds; 0 when the file does not say.
     */
    public long duration;

    @Override
    public String toString() {
        return "MediaItem{path='" + path + "', size=" + size + ", duration=" + duration + "}";
    }
}
