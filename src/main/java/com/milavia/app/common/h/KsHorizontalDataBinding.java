/*
 * Wraps the app's KS video list binding and copies its views out under the common module's names.
 * inflate builds both bindings at once, and getRoot gives the app layout's root, so the common
 * module can treat the wrapper as a generated binding.
 */
package com.milavia.app.common.h;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milavia.mango.video.databinding.HaotuVideoListBinding;
import com.milavia.mango.video.view.LightTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of the app's own KS feed (HaotuVideoListBinding) under the names the common
 * module uses: loadingView is its loading text.
 */
public final class KsHorizontalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the app binding's container view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * This is the app's loading text, renamed.
   */
  @NonNull
  public final LightTextView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTip;

  /**
   * Each view is copied once; the app binding itself is not kept.
   */
  private KsHorizontalDataBinding(@NonNull HaotuVideoListBinding binding) {
    this.rootView = binding.getRoot();
    this.container = binding.container;
    this.loadingView = binding.loadingText;
    this.recyclerView = binding.recyclerView;
    this.refreshLayout = binding.refreshLayout;
    this.refreshTip = binding.refreshTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KsHorizontalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater, parent and attachToParent go to the app binding unchanged.
    return new KsHorizontalDataBinding(HaotuVideoListBinding.inflate(inflater, parent, attachToParent));
  }
}
