package com.milavia.app.mediapicker;

import androidx.fragment.app.Fragment;

import java.util.Set;

/**
 * Stand-in for the maker's media picker (com.milavia.app.mediapicker, not served). Its own
 * gallery and camera pages are not rebuilt: a request picks through the system's document picker
 * or camera app and hands back the picked files.
 */
public final class MediaPicker {

    private final Fragment fragment;

    private MediaPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static MediaPicker with(Fragment fragment) {
        return new MediaPicker(fragment);
    }

    /**
     * Records one video with the camera app.
     */
    public PickerRequest openCamera(Set<String> mimeTypes) {
        return new PickerRequest(fragment, true, mimeTypes);
    }

    public PickerRequest openGallery(Set<String> mimeTypes) {
        return new PickerRequest(fragment, false, mimeTypes);
    }
}
