/*
 * Embeds the Bytedance DP SDK's news-tabs widget as a child fragment and keeps it in step with
 * this fragment. onViewCreated builds the widget through createWidget and places its fragment into
 * R.id.fragment_container. The lifecycle overrides then pass pause, resume, hidden and visibility
 * changes on to that inner fragment. Event-bus registration lasts from onCreate to onDestroy, and
 * a NewsRefreshEvent refreshes the widget only while this fragment is resumed. Item clicks switch
 * off the NewsTracker lock, and ad callbacks are only logged under the TTNews tag.
 */
package com.milavia.mango.video.p;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.milavia.mango.video.EventReporter;
import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.o.NewsRefreshEvent;
import com.milavia.mango.video.report.Analytics;
import com.milavia.mango.video.util.LogUtils;
import com.hnzht.video.niuniu.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CsjNewsFragment extends BaseFragment {

    /**
     * The current widget. It is null until the first onViewCreated, so each forwarding method
     * checks it first.
     */
    private IDPWidget widget;

    private void createWidget() {
        // A recreated view builds a new widget, so the one it replaces is released first.
        if (widget != null) {
            widget.destroy();
        }
        // The page limit of 3 and allowDetailShowLock(true) are passed to the SDK as they are.
        widget = DPSdk.factory().createNewsTabs(DPWidgetNewsParams.obtain()
                .offscreenPageLimit(3)
                .allowDetailShowLock(true)
                .listener(new IDPNewsListener() {
                    @Override
                    public void onDPNewsItemClick(Map<String, Object> map) {
                        super.onDPNewsItemClick(map);
                        LogUtils.printInfo("TTNews", "onDPNewsItemClick " + map);
                        // Each news item click turns the lock off, after the default handler and a
                        // log line.
                        NewsTracker.setLockEnabled(false);
                    }
                })
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdFillFail(Map<String, Object> map) {
                        super.onDPAdFillFail(map);
                        LogUtils.printInfo("TTNews", "onDPAdFillFail " + map);
                    }

                    @Override
                    public void onDPAdRequest(Map<String, Object> map) {
                        super.onDPAdRequest(map);
                        LogUtils.printInfo("TTNews", "onDPAdRequest " + map);
                    }

                    @Override
                    public void onDPAdRequestFail(int i, String msg, Map<String, Object> map) {
                        super.onDPAdRequestFail(i, msg, map);
                        LogUtils.printInfo("TTNews", "onDPAdRequestFail " + map + " " + i + " " + msg);
                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> map) {
                        super.onDPAdRequestSuccess(map);
                        LogUtils.printInfo("TTNews", "onDPAdRequestSuccess " + map);
                    }
                }));
    }

    public static CsjNewsFragment newInstance() {
        Bundle args = new Bundle();
        CsjNewsFragment fragment = new CsjNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the view, so refresh events keep arriving across view
        // recreation until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain R.id.fragment_container, which onViewCreated fills.
        return inflater.inflate(R.layout.fragment_tt_news, null);
    }

    @Override
    public void onDestroy() {
        // Unregisters first, then releases the widget held at that moment.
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

    @Subscribe
    public void onRefreshPage(NewsRefreshEvent event) {
        // Only the resumed instance refreshes, and a null widget ignores the event.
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
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onResume();
        }
        // The reports run on every resume, even when no widget has been created yet.
        EventReporter.report("csj_news_show");
        Analytics.onEvent("news_show");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // createWidget must run first, because widget.getFragment() supplies the fragment put into
        // the container. commitAllowingStateLoss keeps the commit from throwing if state has
        // already been saved.
        createWidget();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, widget.getFragment()).commitAllowingStateLoss();
    }

    @Override
    public String getPageName() {
        return "csj_news";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Can be called before onViewCreated, while widget is still null; the hint then applies
        // only to this fragment.
        super.setUserVisibleHint(isVisibleToUser);
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

}
