package com.milavia.mango.video;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hnzht.video.niuniu.R;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.ads.NativeAdController;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.databinding.ActivityMainBinding;
import com.milavia.mango.video.dialog.AdDialog;
import com.milavia.mango.video.haotu.HaoTuFragment;
import com.milavia.mango.video.helper.BubbleHelper;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.mine.MeFragment;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.o.ChannelEvent;
import com.milavia.mango.video.o.DrawRefreshEvent;
import com.milavia.mango.video.o.HorizontalRefreshEvent;
import com.milavia.mango.video.o.NewsRefreshEvent;
import com.milavia.mango.video.o.TabLoadEvent;
import com.milavia.mango.video.tiny.TinyVideoFragment;
import com.milavia.mango.video.util.HomeHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: one page per bottom tab. A tab whose page is not configured is left out; tapping
 * the current tab again asks its page to refresh.
 */
public class MainActivity extends BaseActivity {

    /**
     * The exit dialog's native ad slot.
     */
    private static final String EXIT_AD_SID = "YOUR_EXIT_AD_SID";

    /**
     * The full-screen ad slot shown when a page posts a TabLoadEvent.
     */
    private static final String INTER_AD_SID = "YOUR_INTER_AD_SID";

    private ActivityMainBinding binding;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private final List<Object> refreshEvents = new ArrayList<>();
    private int currentTab = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        addTab(R.string.tab_home, HaoTuFragment.newInstance(), new HorizontalRefreshEvent());
        addTab(R.string.tab_draw, HomeHelper.getHomeFragment(), new DrawRefreshEvent());
        addTab(R.string.tab_tiny, TinyVideoFragment.newInstance(), new ChannelEvent());
        addTab(R.string.tab_news, HomeHelper.getVideoFragment(), new NewsRefreshEvent());
        addTab(R.string.tab_me, MeFragment.newInstance(), null);
        selectTab(0);
        if (AppSettings.isAdEnabled()) {
            NativeAdController.getInstance().preload(this, EXIT_AD_SID);
        }
        if (AppSettings.isVideoBubbleAllowed()) {
            new BubbleHelper().attach(this);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * A page loaded for the first time: shows the full-screen ad, while ads are on.
     */
    @Subscribe
    public void onTabLoad(TabLoadEvent event) {
        if (AppSettings.isAdEnabled()) {
            AdHelper.showAd(this, INTER_AD_SID, null);
        }
    }

    /**
     * Leaving the app first shows the exit dialog with a native ad, when ads are on, one is loaded
     * and the setting allows it; its exit button leaves.
     */
    @Override
    public void onBackPressed() {
        FunNativeAd ad = NativeAdController.getInstance().getNativeAd(this, EXIT_AD_SID);
        if (ad == null || !AppSettings.isAdEnabled() || !AppSettings.isExitDialogEnabled()) {
            super.onBackPressed();
            return;
        }
        new AdDialog(this, ad, exit -> finish()).show();
    }

    /**
     * Adds a tab for the page; refreshEvent is posted when the tab is tapped while shown.
     */
    private void addTab(int titleRes, @Nullable Fragment fragment, @Nullable Object refreshEvent) {
        if (fragment == null) {
            return;
        }
        int index = fragments.size();
        // After a restart the fragment manager already holds the tab's page.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        if (restored != null) {
            fragment = restored;
        }
        TextView tab = new TextView(this);
        tab.setText(titleRes);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(ContextCompat.getColorStateList(this, R.color.tab_text));
        tab.setOnClickListener(v -> selectTab(index));
        binding.tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        fragments.add(fragment);
        tabs.add(tab);
        refreshEvents.add(refreshEvent);
    }

    private void selectTab(int index) {
        if (index >= fragments.size()) {
            return;
        }
        if (index == currentTab) {
            Object event = refreshEvents.get(index);
            if (event != null) {
                EventBus.getDefault().post(event);
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments.get(currentTab));
            tabs.get(currentTab).setSelected(false);
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment, String.valueOf(index));
        }
        transaction.commitNow();
        tabs.get(index).setSelected(true);
        currentTab = index;
    }
}
