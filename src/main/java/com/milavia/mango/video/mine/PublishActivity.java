/*
 * Shows two tabs in a ViewPager, a WorkFragment first and a MyCommentFragment second, with tab
 * titles taken from TITLES. The tab layout reads its tabs from the pager's adapter.
 */
package com.milavia.mango.video.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.databinding.ActivityPublishBinding;

/**
 * 我的发布: two tabs, the user's published videos and the user's comments.
 */
public class PublishActivity extends BaseActivity {

    /**
     * The order matters: index 0 titles the WorkFragment tab and index 1 the comment tab, matching
     * getItem.
     */
    private static final int[] TITLES = {R.string.work, R.string.my_comment};

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PublishActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPublishBinding binding = ActivityPublishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getItem is called only for a position whose fragment the manager does not hold
                // yet, so each tab's fragment is built once and then reused.
                return position == 0 ? WorkFragment.newInstance() : MyCommentFragment.newInstance();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        // Builds the tabs from the adapter's getCount and getPageTitle and keeps the tab and page
        // selection in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
