package com.milavia.app.mediapicker.config;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the maker's media picker (not served): the MIME type sets a request picks from.
 */
public final class MimeType {

    private MimeType() {
    }

    public static Set<String> ofVideo() {
        return Collections.singleton("video/*");
    }
}
