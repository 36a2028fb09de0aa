/*
 * Adapts FragmentTinyVideoBinding under another name: inflate delegates inflating, attaching and
 * view checks to that binding, then copies its root and four of its views into these fields. The
 * wrapped binding is not kept, so only the views copied here stay reachable through this object.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of the tiny-video page (FragmentTinyVideoBinding), for the haotu pager; container is
 * the frame that holds the list, and the retry view when the list is empty.
 */
public final class HaotuTinyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView tinyVideoLoading;

  private HaotuTinyVideoBinding(@NonNull FragmentTinyVideoBinding binding) {
    // Assigned without a cast, so the wrapped binding's root is a ConstraintLayout too.
    this.rootView = binding.getRoot();
    // The frame is named content in the wrapped binding and exposed here as container.
    this.container = binding.content;
    this.recyclerView = binding.recyclerView;
    this.refreshLayout = binding.refreshLayout;
    this.tinyVideoLoading = binding.tinyVideoLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaotuTinyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return new HaotuTinyVideoBinding(FragmentTinyVideoBinding.inflate(inflater, parent, attachToParent));
  }
}
