package com.milavia.app.mediapicker.listener;

import java.util.List;

/**
 * Stand-in for the maker's media picker (not served): the picked items, or a cancel.
 */
public interface OnResultListener<T> {

    void onResult(List<T> result);

    void onCancel();
}
