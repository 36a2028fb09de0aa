/*
 * Binds a ConstraintLayout-rooted tree holding a back button, a cancel text, a search input, a
 * head layout, a loading view, two refresh layouts and two recycler views. inflate builds the tree
 * and calls bind. bind finds all nine views by ID in a fixed order and returns a binding that
 * exposes eight of them, or throws an exception naming the first ID whose lookup returned null.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milavia.mango.video.view.ClearEditText;
import com.milavia.mango.video.view.LoadingView;
import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView cancelSearch;

  /**
   * refreshLayout and searchRefreshLayout are separate views found through different IDs, so code
   * using this binding must pick the one it means.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final ClearEditText searchContent;

  @NonNull
  public final LoadingView searchLoading;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SmartRefreshLayout searchRefreshLayout;

  /**
   * Only bind calls this, after checking that every view argument is non-null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull TextView cancelSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView resultRecyclerView, @NonNull ClearEditText searchContent,
      @NonNull ConstraintLayout searchHeadLayout, @NonNull LoadingView searchLoading,
      @NonNull RecyclerView searchRecyclerView, @NonNull SmartRefreshLayout searchRefreshLayout) {
    this.rootView = rootView;
    this.back = back;
    this.cancelSearch = cancelSearch;
    this.refreshLayout = refreshLayout;
    this.resultRecyclerView = resultRecyclerView;
    this.searchContent = searchContent;
    this.searchLoading = searchLoading;
    this.searchRecyclerView = searchRecyclerView;
    this.searchRefreshLayout = searchRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; the view joins it solely through the
    // addView below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first view found missing. Later
    // views are then never searched.
    missingId: {
      id = R.id.back;
      ImageButton back = (ImageButton) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_search;
      TextView cancelSearch = (TextView) rootView.findViewById(id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.result_recycler_view;
      RecyclerView resultRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_content;
      ClearEditText searchContent = (ClearEditText) rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      // search_head_layout is required: its absence throws like any other missing view, even
      // though the binding keeps no field for it.
      id = R.id.search_head_layout;
      // findViewById returns a View, so a view under this ID of another type fails the cast with
      // ClassCastException instead of taking the missing-ID path.
      ConstraintLayout searchHeadLayout = (ConstraintLayout) rootView.findViewById(id);
      if (searchHeadLayout == null) {
        break missingId;
      }

      id = R.id.search_loading;
      LoadingView searchLoading = (LoadingView) rootView.findViewById(id);
      if (searchLoading == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_refresh_layout;
      SmartRefreshLayout searchRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (searchRefreshLayout == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, back, cancelSearch,
          refreshLayout, resultRecyclerView, searchContent, searchHeadLayout, searchLoading,
          searchRecyclerView, searchRefreshLayout);
    }
    // getResourceName maps the ID of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
