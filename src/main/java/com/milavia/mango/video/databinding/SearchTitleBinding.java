/*
 * Binds the search title layout, a LinearLayout root holding a header title and a label view, and
 * exposes the title as a field. inflate delegates to bind, which requires both children to be
 * present before constructing the holder.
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

import com.hnzht.video.niuniu.R;

public final class SearchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headTitle;

  private SearchTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView headTitle,
      @NonNull View searchLabel) {
    this.rootView = rootView;
    this.headTitle = headTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTitleBinding bind(@NonNull View rootView) {
    // Returns once every required view is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.search_item_head_title;
      TextView headTitle = rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.search_label;
      // The label is typed as a plain View, so any view at search_label passes. If the title is
      // found but the label is not, bind still throws, naming search_label.
      View searchLabel = rootView.findViewById(id);
      if (searchLabel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new SearchTitleBinding((LinearLayout) rootView, headTitle, searchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
