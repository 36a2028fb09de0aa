/*
 * Wraps the item_flow_view layout, whose root is a single TextView. The binding therefore has no
 * child fields, and getRoot returns that TextView directly.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hnzht.video.niuniu.R;

public final class ItemFlowViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFlowViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowViewBinding bind(@NonNull View rootView) {
    // There are no child lookups here. A null root is rejected up front with "rootView" as the
    // message, and a root that is not a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFlowViewBinding((TextView) rootView);
  }
}
