/*
 * Hosts a tab strip and a pager of news channels, one NewsChannelFragment for each entry of the
 * cpu_channel_ids and cpu_channel_names resource arrays, matched by index. The pager resumes only
 * the selected page, which is what lets each channel fragment ignore refresh events unless it is
 * the one showing. Selecting a tab for the first time may post a TabLoadEvent, gated by an app
 * setting and tracked in shownTabs. Each resume reports a show event to both reporting helpers.
 */
package com.milavia.mango.video.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.EventReporter;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.o.TabLoadEvent;
import com.milavia.mango.video.databinding.FragmentNewsBinding;
import com.milavia.mango.video.report.Analytics;
import com.google.android.material.tabs.TabLayout;
import com.hnzht.video.niuniu.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class NewsFragment extends BaseFragment {

    private FragmentNewsBinding binding;
    /**
     * Tabs already selected. It starts with 0 because the first tab appears without a selection
     * callback, so it never posts an event.
     */
    protected Set<Integer> shownTabs = new HashSet<>(Arrays.asList(0));

    /**
     * When the setting is off, nothing is recorded, so a tab selected then still counts as new
     * once the setting turns on. For example, selecting tab 2 posts once and records it; selecting
     * 2 or 0 again later posts nothing.
     */
    protected void onTabShown(int tabIndex) {
        if (!AppSettings.isAdInterShowPages()) {
            return;
        }
        // 每个 tab 只在首次被选中时发送一次事件
        if (!shownTabs.contains(tabIndex)) {
            shownTabs.add(tabIndex);
            EventBus.getDefault().post(new TabLoadEvent());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsBinding.inflate(inflater, container, false);
        // The cast requires the pager's parent to give it margin layout params. The bottom margin
        // is home_tab_height in pixels, so pages end that far above the bottom.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.viewPager.getLayoutParams();
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.home_tab_height);
        binding.viewPager.setLayoutParams(params);
        return binding.getRoot();
    }

    @Override
    public String getPageName() {
        return "baidu_news";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen reports again.
        EventReporter.report("baidu_news_show");
        Analytics.onEvent("news_show");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getItem indexes channelIds with positions counted from channelNames, so channelIds needs
        // at least as many entries, in the same order.
        String[] channelIds = getResources().getStringArray(R.array.cpu_channel_ids);
        String[] channelNames = getResources().getStringArray(R.array.cpu_channel_names);

        // Keeps up to 3 pages on each side of the current one, so nearby channel fragments keep
        // their loaded lists during short swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        // Uses the child fragment manager because the pages are nested here.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT leaves every page except the selected one below
        // resumed.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return NewsChannelFragment.newInstance(channelIds[position]);
            }

            @Override
            public int getCount() {
                return channelNames.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return channelNames[position];
            }
        });
        // Builds one tab per page from getPageTitle and keeps tab and page selection in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Added after setupWithViewPager, so it also sees selections made by swiping; reselecting
        // a tab does not count.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabShown(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

}
