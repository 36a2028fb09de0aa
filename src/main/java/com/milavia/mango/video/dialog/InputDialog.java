/*
 * Shows a bottom-anchored dialog for entering a short name of at most 10 characters. The
 * constructor inflates the layout, configures the window, sets the title from the hint and
 * preloads the given name with the caret at its end. A TextWatcher keeps a "length/10" counter in
 * step with the text. OK trims the text; if anything is left, it is passed to the callback and the
 * dialog closes. If nothing is left, a toast appears and the dialog stays open. Cancel only
 * dismisses.
 */
package com.milavia.mango.video.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.milavia.mango.video.base.BaseDialog;
import com.milavia.mango.video.databinding.NameInputDialogBinding;
import com.milavia.mango.video.callback.ResultCallback;
import com.milavia.mango.video.util.ToastUtils;
import com.hnzht.video.niuniu.R;

public class InputDialog extends BaseDialog {
    private NameInputDialogBinding binding;

    public InputDialog(@NonNull Context context, String hint, String name, ResultCallback<String> callback) {
        super(context);
        binding = NameInputDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The window is configured right after the content view is set, before any text is filled
        // in.
        setupWindow();

        binding.title.setText(hint);

        binding.cancel.setOnClickListener(v -> onCloseClick(v));
        binding.ok.setOnClickListener(v -> onSubmitClick(callback, context, v));

        binding.input.requestFocus();
        // The name must not be null, because its length is read on the next lines to place the
        // caret at the end.
        binding.input.setText(name);
        binding.input.setSelection(name.length());

        // The starting counter reflects the preset name, for example "Tom" gives 3/10.
        binding.count.setText(String.format("%s/%s", name.length(), 10));
        // The filter is installed after setText, so it limits typing and pasting only; a preset
        // name of 12 characters stays whole and the counter shows 12/10.
        binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including cuts made by the length filter, so the counter
                // always shows the current length.
                binding.count.setText(String.format("%s/%s", s.length(), 10));
            }
        });
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Trimming first means input of only spaces counts as empty and triggers the toast, while "
     * Ann " is delivered as "Ann".
     */
    private void onSubmitClick(ResultCallback callback, Context context, View view) {
        String name = binding.input.getText().toString().trim();
        if(!TextUtils.isEmpty(name)){
            if(callback != null){
                callback.call(name);
            }
            dismiss();
        }else{
            ToastUtils.showToast(context.getString(R.string.please_input));
        }
    }


    /**
     * Gravity BOTTOM pins the dialog to the screen bottom, and ADJUST_RESIZE makes the window
     * resize when the keyboard opens so the input stays above it.
     */
    public void setupWindow() {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable());
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
