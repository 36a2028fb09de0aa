/*
 * Embeds the Bytedance DP SDK's single-tab news widget, limited to the "video" channel category,
 * as a child fragment. Instead of a layout resource, onCreateView builds a FrameLayout with a
 * generated id, and onViewCreated places the widget's fragment into it. The lifecycle overrides
 * pass pause, resume, hidden and visibility changes on to the inner fragment. Item clicks switch
 * off the NewsTracker lock, and video plays are reported and counted. A HorizontalRefreshEvent
 * refreshes the widget only while this fragment is resumed, and bus registration lasts from
 * onCreate to onDestroy.
 */
package com.milavia.mango.video.p;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.milavia.mango.video.EventReporter;
import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.o.HorizontalRefreshEvent;
import com.milavia.mango.video.report.PlayStats;
import com.milavia.mango.video.util.LogUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HorizontalFragment extends BaseFragment {

    /**
     * The current widget. It is null until the first onViewCreated, so each method that uses it
     * checks it first.
     */
    private IDPWidget widget;

    private void createWidget() {
        // A recreated view builds a new widget, so the one it replaces is released first.
        if (widget != null) {
            widget.destroy();
        }
        // Shows a single tab limited to the "video" channel category. allowDetailShowLock(true) is
        // passed to the SDK as it is.
        widget = DPSdk.factory().createNewsOneTab(DPWidgetNewsParams.obtain()
                .channelCategory("video")
                .allowDetailShowLock(true)
                .listener(new IDPNewsListener() {
                    @Override
                    public void onDPNewsItemClick(Map<String, Object> map) {
                        super.onDPNewsItemClick(map);
                        LogUtils.printInfo("TTHorizontal", "onDPNewsItemClick " + map);
                        // Each item click turns the lock off, after the default handler and a log
                        // line.
                        NewsTracker.setLockEnabled(false);
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        super.onDPVideoPlay(map);
                        // 穿山甲横屏短视频开始播放，上报一次播放埋点
                        EventReporter.report("csj_horizontal_video_play");
                        PlayStats.countPlay();
                    }
                })
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdFillFail(Map<String, Object> map) {
                        super.onDPAdFillFail(map);
                        LogUtils.printInfo("TTHorizontal", "onDPAdFillFail " + map);
                    }

                    @Override
                    public void onDPAdRequest(Map<String, Object> map) {
                        super.onDPAdRequest(map);
                        LogUtils.printInfo("TTHorizontal", "onDPAdRequest " + map);
                    }

                    @Override
                    public void onDPAdRequestFail(int i, String msg, Map<String, Object> map) {
                        super.onDPAdRequestFail(i, msg, map);
                        LogUtils.printInfo("TTHorizontal", "onDPAdRequestFail " + map + " " + i + " " + msg);
                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> map) {
                        super.onDPAdRequestSuccess(map);
                        LogUtils.printInfo("TTHorizontal", "onDPAdRequestSuccess " + map);
                    }
                }));
    }

    public static HorizontalFragment newInstance() {
        Bundle args = new Bundle();
        HorizontalFragment fragment = new HorizontalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so refresh events still arrive while the view
        // is recreated.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is built in code. Its id comes from View.generateViewId(), which does not
        // clash with other generated ids, and onViewCreated targets that same id.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setId(View.generateViewId());
        return frameLayout;
    }

    @Override
    public void onDestroy() {
        // Unregisters before releasing, so no refresh event reaches a destroyed widget.
        EventBus.getDefault().unregister(this);
        if (widget != null) {
            widget.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden state to the inner fragment. Both null checks cover the time before
        // the widget exists and a widget without a fragment.
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onPause();
        }
    }

    @Override
    public String getPageName() {
        return "csj_horizontal";
    }

    @Subscribe
    public void onRefreshPage(HorizontalRefreshEvent event) {
        // The text the event may carry is not read; only a resumed instance with a widget
        // refreshes.
        if (!isResumed()) {
            return;
        }
        if (widget != null) {
            widget.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the inner fragment after this one. The show report runs on every resume, even
        // before a widget exists.
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onResume();
        }
        EventReporter.report("csj_horizontal_show");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // createWidget must run before the transaction, and view.getId() is the id generated in
        // onCreateView. commitAllowingStateLoss keeps the commit from throwing after state is
        // saved.
        createWidget();
        getChildFragmentManager().beginTransaction().replace(view.getId(), widget.getFragment()).commitAllowingStateLoss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before onViewCreated, while widget is null; the hint then applies only to
        // this fragment.
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

}
