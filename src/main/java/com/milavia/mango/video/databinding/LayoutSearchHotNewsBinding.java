/*
 * Binds the layout_search_hot_news layout, a LinearLayout root with two TextViews, content and
 * number. inflate creates the views and calls bind, which requires both ids and throws on the
 * first one absent.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

public final class LayoutSearchHotNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView number;

  private LayoutSearchHotNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.content = content;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.hnzht.video.niuniu.R.layout.layout_search_hot_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHotNewsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // R is imported from another package here, so content's id comes from that class while the
      // layout and number are qualified with the app's R; the lookup finds the view only if the
      // layout uses the same id value.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.hnzht.video.niuniu.R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type throws ClassCastException only
      // after both children are found.
      return new LayoutSearchHotNewsBinding((LinearLayout) rootView, content, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
