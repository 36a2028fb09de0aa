/*
 * Holds one Video in a public field, set by its constructor.
 */
package com.milavia.mango.video.o;

import com.milavia.mango.video.entity.Video;

public class VideoEvent {
    public Video video;

    public VideoEvent(Video video) {
        this.video = video;
    }
}
