/*
 * Adapts FragmentNewsBinding for the haotu page: inflate lets that binding inflate and attach the
 * layout, then keeps only its root, tab layout and pager. Nothing else of the wrapped binding
 * stays reachable.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of the haotu channel page, which shares the news page's layout (FragmentNewsBinding):
 * channel tabs over a pager.
 */
public final class HaotuVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fields are copied once, so they refer to the views of the inflation that built this object.
   */
  private HaotuVideoBinding(@NonNull FragmentNewsBinding binding) {
    this.rootView = binding.getRoot();
    this.tabLayout = binding.tabLayout;
    this.viewPager = binding.viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaotuVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return new HaotuVideoBinding(FragmentNewsBinding.inflate(inflater, parent, attachToParent));
  }
}
