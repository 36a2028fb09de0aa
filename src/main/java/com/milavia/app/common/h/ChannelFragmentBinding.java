/*
 * Wraps the app's inflated news list binding and copies its views out under the common module's
 * names. inflate builds the app binding and this wrapper together. getRoot returns the same root,
 * so callers use the wrapper like any generated binding.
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

import com.milavia.mango.video.databinding.FragmentNewsListBinding;
import com.milavia.mango.video.view.LightTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of the app's own news channel page (FragmentNewsListBinding) under the names the
 * common module uses: contentLayout is its root, progressView its loading text.
 */
public final class ChannelFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the app binding's content layout, not its root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is the app's loading text under another name.
   */
  @NonNull
  public final LightTextView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTip;

  /**
   * Only the views are kept; the wrapped binding is not stored once its views are copied.
   */
  private ChannelFragmentBinding(@NonNull FragmentNewsListBinding binding) {
    this.rootView = binding.getRoot();
    this.contentLayout = binding.content;
    this.progressView = binding.loadingText;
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
  public static ChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed through unchanged, so with a parent and true the root is added to
    // that parent.
    return new ChannelFragmentBinding(FragmentNewsListBinding.inflate(inflater, parent, attachToParent));
  }
}
