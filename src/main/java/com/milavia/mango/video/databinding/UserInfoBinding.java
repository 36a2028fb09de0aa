/*
 * Binds the activity_user_info layout, exposing an avatar SimpleDraweeView and six TextViews:
 * avatar tip, logout, name, name tip, sign and sign tip. bind requires eight ids, including
 * title_bar, which the binding checks but does not keep. The one-argument inflate serves callers
 * without a parent, and the three-argument form can attach the tree to a given parent. In either
 * case the first absent view stops binding with an exception naming it.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milavia.mango.video.view.TitleBar;
import com.hnzht.video.niuniu.R;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView avatarTip;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTip;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView signTip;

  /**
   * The constructor receives titleBar along with the other views but keeps only the avatar and the
   * six text views in fields.
   */
  private UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView avatarTip, @NonNull TextView logout, @NonNull TextView name,
      @NonNull TextView nameTip, @NonNull TextView sign, @NonNull TextView signTip,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarTip = avatarTip;
    this.logout = logout;
    this.name = name;
    this.nameTip = nameTip;
    this.sign = sign;
    this.signTip = signTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached; attaching happens only through the explicit addView when
    // requested.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // These ids are camelCase in the layout (avatarTip, nameTip, signTip), unlike title_bar, so
      // the R.id references here must match those exact spellings.
      id = R.id.avatarTip;
      TextView avatarTip = rootView.findViewById(id);
      if (avatarTip == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameTip;
      TextView nameTip = rootView.findViewById(id);
      if (nameTip == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.signTip;
      TextView signTip = rootView.findViewById(id);
      if (signTip == null) {
        break missingId;
      }

      // title_bar is the last required lookup; a layout without it fails here even though all
      // seven exposed views were found.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null, with the root cast to ConstraintLayout.
      return new UserInfoBinding((ConstraintLayout) rootView, avatar, avatarTip, logout, name,
          nameTip, sign, signTip, titleBar);
    }
    // For example, if signTip is missing, id holds R.id.signTip, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
