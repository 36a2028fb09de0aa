/*
 * Binds the login dialog layout, whose root is a FrameLayout, and exposes the login button and the
 * privacy text as fields. inflate creates the layout and delegates to bind, which checks five
 * child ids in order, card, logo and title included, before constructing the holder.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hnzht.video.niuniu.R;

public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView loginPrivacy;

  private LoginDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView loginButton,
      @NonNull ConstraintLayout loginCard, @NonNull ImageView loginLogo,
      @NonNull TextView loginPrivacy, @NonNull TextView loginTitle) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginPrivacy = loginPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflated root is returned, not parent. parent may be null unless
    // attachToParent is true, in which case addView runs on it.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // Returns once every required view is found; otherwise reports the first missing id.
    int id;
    // For example, if login_logo were absent, the first two lookups pass, the third breaks out
    // with id still set to R.id.login_logo, and that id is what the exception reports.
    missingId: {
      id = R.id.login_btn;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_card;
      ConstraintLayout loginCard = rootView.findViewById(id);
      if (loginCard == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = rootView.findViewById(id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_privacy;
      TextView loginPrivacy = rootView.findViewById(id);
      if (loginPrivacy == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new LoginDialogBinding((FrameLayout) rootView, loginButton, loginCard, loginLogo,
          loginPrivacy, loginTitle);
    }
    // The message is built from the resource name, so it reads as package, type and entry name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
