/*
 * Binds a ConstraintLayout-rooted list tree with a loading text, a recycler view, a refresh layout
 * and a refresh tip, and exposes the root again as content. The single inflate delegates to bind,
 * which requires all four IDs. The first missing ID in lookup order becomes the exception message.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milavia.mango.video.view.LightTextView;
import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LightTextView loadingText;

  /**
   * Same object as rootView; bind casts the root view for both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTip;

  private FragmentNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightTextView loadingText, @NonNull ConstraintLayout content,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView refreshTip) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.content = content;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshTip = refreshTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching happens only through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves id naming the view that came back
    // null. The return inside the block means the throw is reached only through a break.
    missingId: {
      id = R.id.loading_text;
      LightTextView loadingText = (LightTextView) rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // content sits between lookups but is just the root cast, so its position does not change
      // which ID gets reported.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_tip;
      TextView refreshTip = (TextView) rootView.findViewById(id);
      if (refreshTip == null) {
        break missingId;
      }

      return new FragmentNewsListBinding((ConstraintLayout) rootView, loadingText, content,
          recyclerView, refreshLayout, refreshTip);
    }
    // Converts the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
