/*
 * Hosts the news channels as tabs over a ViewPager. Channel IDs and titles come from two parallel
 * string arrays, and each page is a BaiduNewsChannelFragment built from the ID at the same index.
 * Selecting a tab reports its index through saveTab, and resuming reports a fixed channel name.
 * refresh forwards to the first resumed channel page. The static bottomMargin is applied to the
 * pager when the view is created, so it must be set beforehand.
 */
package com.milavia.app.common.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.milavia.app.common.AppCore;
import com.milavia.app.common.R;
import com.milavia.app.common.g.BaseFragment;
import com.milavia.app.common.h.NewsFragmentBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class BaiduNewsFragment extends BaseFragment {

    /**
     * Read once per onCreateView; changing it later does not affect a view that already exists.
     */
    public static int bottomMargin;

    private NewsFragmentBinding binding;

    @Keep
    public static BaiduNewsFragment newInstance() {
        Bundle args = new Bundle();
        BaiduNewsFragment fragment = new BaiduNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BaiduNewsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NewsFragmentBinding.inflate(inflater, container, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.viewPager.getLayoutParams();
        params.bottomMargin = bottomMargin;
        binding.viewPager.setLayoutParams(params);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppCore.getInstance().getConfig().saveChannel("baidu_news_show");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String[] channelIds = getResources().getStringArray(R.array.baidu_news_channel_ids);
        final String[] channelNames = getResources().getStringArray(R.array.baidu_news_channel_names);
        // Keeps up to three pages on each side of the current one alive, so their lists survive
        // swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager
                .setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return BaiduNewsChannelFragment.newInstance(channelIds[position]);
                    }

                    @Override
                    public int getCount() {
                        // The count follows the names array; if the IDs array is shorter, getItem
                        // throws ArrayIndexOutOfBoundsException.
                        return channelNames.length;
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return channelNames[position];
                    }
                });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout
                .addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Stores the index of each newly selected tab; reselecting the current tab
                        // reports nothing.
                        AppCore.getInstance().getConfig().saveTab(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }
                });
    }

    @Keep
    public void refresh() {
        // Only fragments currently added to the child manager are checked, and the loop stops at
        // the first resumed channel page.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isResumed()) {
                if (fragment instanceof BaiduNewsChannelFragment) {
                    BaiduNewsChannelFragment channelFragment = (BaiduNewsChannelFragment) fragment;
                    channelFragment.refresh();
                    break;
                }
            }
        }
    }
}
