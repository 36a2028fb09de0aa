/*
 * Binds the upload select dialog layout, a FrameLayout root with cancel, take photo and upload
 * labels. Either inflate overload passes the new root to bind. bind finds the three labels in
 * order and, if one is absent, throws naming the first missing id before any holder is built.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hnzht.video.niuniu.R;

public final class UploadSelectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final TextView upload;

  private UploadSelectDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView takePhoto, @NonNull TextView upload) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.takePhoto = takePhoto;
    this.upload = upload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the layout root is returned. addView below attaches it only when
    // asked to, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_upload_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadSelectDialogBinding bind(@NonNull View rootView) {
    // Returns once every required view is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast requires the root to be a
      // FrameLayout.
      return new UploadSelectDialogBinding((FrameLayout) rootView, cancel, takePhoto, upload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name from getResourceName rather than the integer
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
