/*
 * Binds a ConstraintLayout-rooted tree that holds a tab layout, a title bar and a view pager, and
 * exposes the tab layout and the view pager. Both inflate paths end in bind, which requires every
 * one of those IDs and reports the first absent one in an exception.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.milavia.mango.video.view.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.hnzht.video.niuniu.R;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached and carries no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens only through the explicit addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as layoutRoot. It is not looked up, so it cannot trigger the missing-ID
      // path, but a root of another type fails the cast.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The title bar must be present for binding to succeed, even though no field exposes it.
      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Returns from inside the labeled block, so the throw after it runs only when a lookup broke
      // out.
      return new ActivityPublishBinding((ConstraintLayout) rootView, layoutRoot, tabLayout,
          titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
