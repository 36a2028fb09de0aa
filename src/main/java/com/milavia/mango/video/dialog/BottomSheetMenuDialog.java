/*
 * Shows a bottom sheet with two choices and a cancel button, and reports the choice as an integer
 * through the callback. One click listener serves all three buttons and tells them apart by view
 * identity.
 */
package com.milavia.mango.video.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.milavia.mango.video.callback.ResultCallback;
import com.milavia.mango.video.databinding.UploadSelectDialogBinding;

/**
 * Bottom sheet for where a video to publish comes from: 0 the camera, 1 the gallery. Cancel only
 * closes it.
 */
public class BottomSheetMenuDialog extends BottomSheetDialog {

    public BottomSheetMenuDialog(@NonNull FragmentActivity activity, ResultCallback<Integer> callback) {
        super(activity);
        UploadSelectDialogBinding binding = UploadSelectDialogBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        View.OnClickListener onClickListener = v -> {
            // Every button closes the sheet first. The cancel button matches neither branch below,
            // so it closes the sheet without calling back.
            dismiss();
            if (v == binding.takePhoto) {
                callback.call(0);
            } else if (v == binding.upload) {
                callback.call(1);
            }
        };
        binding.takePhoto.setOnClickListener(onClickListener);
        binding.upload.setOnClickListener(onClickListener);
        binding.cancel.setOnClickListener(onClickListener);

        if (getWindow() != null) {
            // An empty ColorDrawable is transparent, so only the inflated layout's own background
            // shows around the sheet.
            getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }
}
