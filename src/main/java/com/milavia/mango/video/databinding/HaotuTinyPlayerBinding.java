/*
 * A view binding for the tiny player activity: inflate builds the layout with no parent, and bind
 * requires the back button and list by id, throwing with the missing resource name if either is
 * absent. The root must be a FrameLayout, or the cast in bind throws ClassCastException.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hnzht.video.niuniu.R;

/**
 * Holds the views of R.layout.activity_haotu_tiny_player.
 */
public final class HaotuTinyPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  private HaotuTinyPlayerBinding(@NonNull FrameLayout rootView, @NonNull TextView backButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaotuTinyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return bind(inflater.inflate(R.layout.activity_haotu_tiny_player, null, false));
  }

  @NonNull
  public static HaotuTinyPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break reports the first view not found;
    // back_button is checked before recycler_view.
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HaotuTinyPlayerBinding((FrameLayout) rootView, backButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
