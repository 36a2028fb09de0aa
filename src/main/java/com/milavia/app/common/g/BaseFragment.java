package com.milavia.app.common.g;

/**
 * Base of the common module's pages: the app's BaseFragment, with loadData run the first time the
 * page is shown.
 */
public class BaseFragment extends com.milavia.mango.video.base.BaseFragment {

    @Override
    protected void onLazyLoad() {
        loadData();
    }

    protected void loadData() {
    }
}
