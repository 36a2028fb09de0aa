package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the ByteDance DP SDK's (not served) widget: a fragment the host shows, refreshed
 * and destroyed by the host.
 */
public interface IDPWidget {

    Fragment getFragment();

    void refresh();

    void destroy();

    /**
     * Whether the widget handles a back press itself.
     */
    boolean canBackPress();
}
