/*
 * Shows a row of tabs over a swipeable pager, one page per channel. The channel list comes from a
 * cached JSON string when one is saved, or else from a JSON string resource. Two extra pages
 * backed by fixed fragment classes are added when their settings allow. The pager adapter turns
 * each list entry into a fragment and a tab title, checking whether it is a Channel or a
 * CustomChannel. After the pager is built, a request fetches the channel list and only writes it
 * to the cache, so a new list appears the next time the view is created.
 */
package com.milavia.mango.video.haotu;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.entity.Channel;
import com.milavia.mango.video.entity.CustomChannel;
import com.milavia.mango.video.haotu.p0.SignedApi;
import com.milavia.mango.video.ks.HorizontalVideoFragment;
import com.milavia.mango.video.net.ApiResponse;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.CallbackUtils;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.o.TabLoadEvent;
import com.milavia.mango.video.p.HorizontalFragment;
import com.milavia.mango.video.databinding.HaotuVideoBinding;
import com.milavia.mango.video.util.JsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.hnzht.video.niuniu.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * 好兔视频界面
 */
public class HaoTuFragment extends BaseFragment {

    private HaotuVideoBinding binding;
    /**
     * Holds Channel and CustomChannel objects in tab order. The adapter reads it by position, so
     * its size is the page count.
     */
    private List<Object> channels = new ArrayList<>();
    /**
     * Tab indexes that have already posted a load event. Index 0 starts in the set, so selecting
     * the first tab never posts one.
     */
    private Set<Integer> loadedTabs = new HashSet<>(Arrays.asList(0));


    public static HaoTuFragment newInstance() {
        Bundle args = new Bundle();
        HaoTuFragment fragment = new HaoTuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "haotu_video";
    }

    @Override
    protected void reloadOnVisible() {
        // Posts the same event a first tab visit posts, so each time this page becomes visible it
        // counts as a tab load.
        EventBus.getDefault().post(new TabLoadEvent());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HaotuVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty or missing cache falls back to the bundled resource list, so a first run still
        // has channels.
        String json = AppSettings.getCache("haotu_channels");
        List<Channel> cacheChannels;
        if (!TextUtils.isEmpty(json)) {
            cacheChannels = JsonUtils.fromJsonList(json, Channel[].class);
        } else {
            cacheChannels = JsonUtils.fromJsonList(getString(R.string.haotu_video_channels), Channel[].class);
        }
        // Cleared before filling because onViewCreated runs again each time the view is rebuilt,
        // while the fragment instance and this list survive.
        channels.clear();
        channels.addAll(cacheChannels);
        // The content SDKs' horizontal video feeds are channels of their own where configured.
        if (AppSettings.isDpSdkConfigPresent()) {
            channels.add(new CustomChannel(getString(R.string.channel_csj_horizontal), HorizontalFragment.class));
        }
        if (AppSettings.hasLaunchRecord()) {
            channels.add(new CustomChannel(getString(R.string.channel_ks_horizontal), HorizontalVideoFragment.class));
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages below the resumed state, so
        // only the visible channel's fragment reaches onResume.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return channels.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                Object item = channels.get(position);
                if (item instanceof Channel) {
                    Channel channel = (Channel) item;
                    return VideoListFragment.newInstance(channel.channelId);
                } else if (item instanceof CustomChannel) {
                    CustomChannel channel = (CustomChannel) item;
                    try {
                        // Builds the page through the class's no-argument constructor. If that
                        // throws, the error is printed and control falls through to the default
                        // list page below.
                        return (Fragment) channel.fragmentClazz.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Used for an entry of neither type, or for a CustomChannel whose class could not
                // be instantiated.
                return VideoListFragment.newInstance("15020");
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                Object entity = channels.get(position);
                if (entity instanceof Channel) {
                    Channel channel = (Channel) entity;
                    return channel.channelName;
                } else if (entity instanceof CustomChannel) {
                    CustomChannel channel = (CustomChannel) entity;
                    return channel.name;
                }
                // An entry of unknown type gets an empty tab title.
                return "";
            }
        });
        // Ties the tabs to the pager, so tab titles come from getPageTitle and tapping a tab
        // changes the page.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab g) {
                onChannelSelected(g.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab g) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab g) {

            }
        });
        // Runs after the adapter is set, and its result never touches the pager. On success with a
        // non-empty list it only replaces the cached JSON, and errors are ignored.
        loadChannels();
    }

    private void loadChannels() {
        Pair request = SignedApi.buildRequest(null);
        SignedApi.enqueue(SignedApi.getService().fetchChannels((Map) request.first, (RequestBody) request.second),
                new ResultCallback<List<Channel>>() {
                    @Override
                    public void onSuccess(@Nullable List<Channel> data) {
                        // Skips the cache write when the fragment is no longer alive by the time
                        // the response arrives.
                        if (!isAlive()) {
                            return;
                        }
                        if (data != null && !data.isEmpty()) {
                            AppSettings.putCache("haotu_channels", JsonUtils.listToJson(data));
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e, boolean isNetworkError) {
                    }

                    @Override
                    public void onResponse(ApiResponse response) {
                        CallbackUtils.handleResult(this, response);
                    }
                }
        );
    }

    /**
     * Does nothing unless the interstitial setting is on. Then each tab posts a TabLoadEvent only
     * the first time it is selected: selecting tab 2, then 1, then 2 again posts two events.
     */
    private void onChannelSelected(int position) {
        if (AppSettings.isAdInterShowPages()) {
            if (!loadedTabs.contains(position)) {
                loadedTabs.add(position);
                EventBus.getDefault().post(new TabLoadEvent());
            }
        }
    }
}
