/*
 * Binds the dialog_comment layout, whose root is a TouchMoveLayout. inflate creates the tree and
 * passes the root to bind, which looks up eight child ids in a fixed order. bind leaves the
 * labeled block on the first miss and throws with that id's name; otherwise it builds the binding.
 * The root is exposed twice, as getRoot() and as container.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milavia.mango.video.view.TouchMoveLayout;
import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final TouchMoveLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView close;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final TouchMoveLayout container;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView input;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * bottomLine and title are checked by bind but not stored here, so neither view is a field of
   * the binding.
   */
  private DialogCommentBinding(@NonNull TouchMoveLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull View bottomLine, @NonNull ImageView close,
      @NonNull TouchMoveLayout container, @NonNull TextView empty, @NonNull TextView input,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.container = container;
    this.empty = empty;
    this.input = input;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public TouchMoveLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // bottom_line is required: a missing one ends the bind even though the constructor keeps no
      // reference to it.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The cast happens between the close and empty lookups, so a root of another type throws
      // ClassCastException only after avatar, bottom_line and close were found.
      TouchMoveLayout container = (TouchMoveLayout) rootView;

      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // title's id comes from another package's R class, unlike the rest; the lookup succeeds only
      // if the layout's title view carries that same id value.
      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogCommentBinding((TouchMoveLayout) rootView, avatar, bottomLine, close,
          container, empty, input, recyclerView, refreshLayout, title);
    }
    // With a missing empty view, for instance, id is R.id.empty here and the exception message
    // ends with ":id/empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
