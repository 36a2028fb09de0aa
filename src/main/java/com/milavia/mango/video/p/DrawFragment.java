/*
 * Embeds the Bytedance DP SDK's draw video widget as a child fragment and keeps it in step with
 * this fragment. onViewCreated builds the widget through createWidget and puts its fragment into
 * R.id.fragment_container. The lifecycle overrides pass pause, resume, hidden and visibility
 * changes on to that inner fragment. Each video play is logged, reported and counted in PlayStats.
 * canGoBack lets a host ask whether the widget will handle a back press. A DrawRefreshEvent
 * refreshes the widget only while this fragment is resumed, and bus registration lasts from
 * onCreate to onDestroy.
 */
package com.milavia.mango.video.p;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.milavia.mango.video.EventReporter;
import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.o.DrawRefreshEvent;
import com.milavia.mango.video.report.PlayStats;
import com.milavia.mango.video.util.LogUtils;
import com.hnzht.video.niuniu.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrawFragment extends BaseFragment {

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
        // hideClose(true, null) is passed to the SDK as it is; only the ad and play listeners add
        // behaviour.
        widget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()
                .hideClose(true, null)
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdFillFail(Map<String, Object> map) {
                        super.onDPAdFillFail(map);
                        LogUtils.printInfo("TTDraw", "onDPAdFillFail " + map);
                    }

                    @Override
                    public void onDPAdRequest(Map<String, Object> map) {
                        super.onDPAdRequest(map);
                        LogUtils.printInfo("TTDraw", "onDPAdRequest " + map);
                    }

                    @Override
                    public void onDPAdRequestFail(int i, String msg, Map<String, Object> map) {
                        super.onDPAdRequestFail(i, msg, map);
                        LogUtils.printInfo("TTDraw", "onDPAdRequestFail " + map + " " + i + " " + msg);
                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> map) {
                        super.onDPAdRequestSuccess(map);
                        LogUtils.printInfo("TTDraw", "onDPAdRequestSuccess " + map);
                    }
                })
                .listener(new IDPDrawListener() {
                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        // Each play callback logs the map, reports csj_draw_video_play and adds
                        // one play to PlayStats, in that order after the default handler.
                        super.onDPVideoPlay(map);
                        LogUtils.printInfo("TTDraw", "onDPVideoPlay " + map);
                        EventReporter.report("csj_draw_video_play");
                        PlayStats.countPlay();
                    }
                }));
    }

    public static DrawFragment newInstance() {
        Bundle args = new Bundle();
        DrawFragment fragment = new DrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * False while no widget exists; otherwise the widget decides whether it can consume the back
     * press.
     */
    public boolean canGoBack() {
        return widget != null && widget.canBackPress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not the view's, so refresh events arrive
        // across view recreation.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain R.id.fragment_container, which onViewCreated fills.
        return inflater.inflate(R.layout.fragment_tt_draw, null);
    }

    /**
     * Releases the current widget on final destroy; createWidget releases the earlier ones.
     */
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
        // Pauses the inner fragment only after this fragment's own pause.
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onPause();
        }
    }

    @Override
    public String getPageName() {
        return "csj_draw";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the inner fragment after this one. The show report runs on every resume, even
        // with no widget yet.
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onResume();
        }
        EventReporter.report("csj_draw_show");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // createWidget must run first, because widget.getFragment() supplies the fragment placed
        // in the container. commitAllowingStateLoss keeps the commit from throwing after state is
        // saved.
        createWidget();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, widget.getFragment()).commitAllowingStateLoss();
    }

    @Subscribe
    public void refreshPage(DrawRefreshEvent event) {
        // Only the resumed instance refreshes; before any view exists the widget is null and the
        // event does nothing.
        if (!isResumed()) {
            return;
        }
        if (widget != null) {
            widget.refresh();
        }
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
