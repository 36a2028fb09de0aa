/*
 * Shows a bottom-sheet picker of five modes, numbered 0 to 3 plus -1 for off, and reports the one
 * tapped. The constructor inflates the layout and hides the news row when AppSettings says news is
 * disabled. It marks the mode AppSettings last stored by showing that row's check view, and wires
 * one shared click listener to every row and to cancel. A tap on a row passes its number to the
 * callback and then dismisses; cancel only dismisses. The dialog never writes the choice back to
 * AppSettings itself.
 */
package com.milavia.mango.video.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.databinding.LockTypeDialogBinding;
import com.milavia.mango.video.callback.ResultCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ChoiceDialog  extends BottomSheetDialog {
    private LockTypeDialogBinding binding;

    public ChoiceDialog(@NonNull Context context, ResultCallback<Integer> callback) {
        super(context);
        binding = LockTypeDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        // A GONE view takes no taps, so the value 2 can only be reported while news is enabled.
        if(!AppSettings.isNewsEnabled()){
            binding.news.setVisibility(View.GONE);
        }

        // Only one check view is made visible; a stored value other than 0 to 3 or -1 leaves every
        // check in its layout default state.
        int status = AppSettings.getLastShowStatus();
        if(status == 0){
            binding.randomCheck.setVisibility(View.VISIBLE);
        }else if(status == 1){
            binding.videoCheck.setVisibility(View.VISIBLE);
        }else if(status == 2){
            binding.newsCheck.setVisibility(View.VISIBLE);
        }else if(status == 3){
            binding.wallpaperCheck.setVisibility(View.VISIBLE);
        }else if(status == -1){
            binding.offCheck.setVisibility(View.VISIBLE);
        }

        // Rows are matched by object identity, so a view outside the chain falls through with no
        // callback; for example, tapping video calls callback.call(1) and then dismiss().
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    if(v == binding.random) {
                        callback.call(0);
                    }else if(v == binding.video){
                        callback.call(1);
                    }else if(v == binding.news){
                        callback.call(2);
                    }else if(v == binding.wallpaper){
                        callback.call(3);
                    }else if(v == binding.off){
                        callback.call(-1);
                    }
                }
                // Dismiss runs even when the callback is null or the view matched no row, so any
                // wired tap closes the sheet.
                dismiss();
            }
        };
        // Cancel shares this listener but matches no row, so it only dismisses.
        binding.cancel.setOnClickListener(onClickListener);
        binding.random.setOnClickListener(onClickListener);
        binding.video.setOnClickListener(onClickListener);
        binding.news.setOnClickListener(onClickListener);
        binding.wallpaper.setOnClickListener(onClickListener);
        binding.off.setOnClickListener(onClickListener);

        // An empty ColorDrawable clears the default window background so the layout's own
        // background shows, and the sheet spans the full width with its height wrapped to content.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable());
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
