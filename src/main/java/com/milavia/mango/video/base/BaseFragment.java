/*
 * Funnels the three ways a fragment becomes visible (resume, unhide, user-visible hint) into
 * onShown, which calls onLazyLoad the first time and reloadOnVisible after that. Liveness checks
 * and toasts share isAlive, so toasts are dropped once the page is detached or its activity is
 * finishing. The loaded flag belongs to the instance, so a recreated fragment lazy-loads again.
 */
package com.milavia.mango.video.base;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.milavia.mango.video.util.ToastUtils;

/**
 * Base of the app's pages: a name for reporting, a lazy load on the first time the page is shown
 * and a reload hook for the later times, checks that the page can still be used, and toasts.
 */
public class BaseFragment extends Fragment {

    /**
     * Set by a page whose list must be redrawn when it is resumed.
     */
    protected boolean refreshOnResume;

    /**
     * Set before onLazyLoad runs, so a second visibility signal arriving during the load goes to
     * reloadOnVisible instead of loading twice.
     */
    private boolean loaded;

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getPageKey() {
        return getPageName();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume counts as shown only when the page is neither hidden nor marked invisible to the
        // user, as with a pager's off-screen pages.
        if (!isHidden() && getUserVisibleHint()) {
            onShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both this and the hint path also require the resumed state, so a change made before
        // onResume is left for onResume to report.
        if (!hidden && isResumed()) {
            onShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onShown();
        }
    }

    private void onShown() {
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        } else {
            reloadOnVisible();
        }
    }

    /**
     * Runs the first time the page is shown.
     */
    protected void onLazyLoad() {
    }

    /**
     * Runs each later time the page is shown again.
     */
    protected void reloadOnVisible() {
    }

    /**
     * True while the page is attached to an activity that is not finishing.
     */
    public boolean isAlive() {
        Activity activity = getActivity();
        // The activity is null-checked before isFinishing, since getActivity returns null once the
        // fragment is detached.
        return isAdded() && !isDetached() && activity != null && !activity.isFinishing();
    }

    public boolean isAttached() {
        return isAlive();
    }

    public boolean isFragmentActive() {
        return isAlive();
    }

    public boolean isFragmentAlive() {
        return isAlive();
    }

    public void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showToast(String message, int duration) {
        if (isAlive()) {
            ToastUtils.showToastWithDuration(message, duration);
        }
    }

    public void showTip(String message) {
        showToast(message);
    }

    public void showMessage(String message, int duration) {
        showToast(message, duration);
    }

    public void logMessage(String message) {
        showToast(message);
    }

    public void logMessageLevel(String message, int duration) {
        showToast(message, duration);
    }
}
