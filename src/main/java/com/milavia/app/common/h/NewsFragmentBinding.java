/*
 * Wraps the app's news page binding for the common module, keeping its root, tab strip and pager.
 * inflate builds the app binding and copies these three views out.
 */
package com.milavia.app.common.h;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.milavia.mango.video.databinding.FragmentNewsBinding;

/**
 * The views of the app's own news page (FragmentNewsBinding), for the common module's news page.
 */
public final class NewsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same tab strip as the app page's; nothing here pairs it with viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private NewsFragmentBinding(@NonNull FragmentNewsBinding binding) {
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
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The app binding is built from the same arguments and is not stored once its views are
    // copied.
    return new NewsFragmentBinding(FragmentNewsBinding.inflate(inflater, parent, attachToParent));
  }
}
