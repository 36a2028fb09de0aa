/*
 * Holds a fixed, unmodifiable set of four video MIME types; getMimeTypes returns the same shared
 * set each time, so callers cannot change it.
 */
package com.milavia.mango.video.base;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The video types the app publishes.
 */
public class MediaTypes {

    private static final Set<String> MIME_TYPES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "video/mp4", "video/3gpp", "video/quicktime", "video/webm")));

    public static Set<String> getMimeTypes() {
        return MIME_TYPES;
    }
}
