/*
 * Shows a one-button login prompt: pressing the button starts WeChat authorization and closes the
 * dialog. start() builds and shows one in a single call.
 */
package com.milavia.mango.video.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.milavia.mango.video.base.BaseDialog;
import com.milavia.mango.video.databinding.LoginDialogBinding;
import com.milavia.mango.video.helper.WeChatHelper;

/**
 * Asks the user to log in; the button hands over to WeChat's authorization.
 */
public class LoginDialog extends BaseDialog {

    public LoginDialog(@NonNull Context context) {
        super(context);
        LoginDialogBinding binding = LoginDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.loginButton.setOnClickListener(v -> {
            // The dialog does not wait for the authorization result; it closes as soon as this
            // call returns.
            WeChatHelper.sendWeChatAuth();
            dismiss();
        });
    }

    public static void start(Context context) {
        new LoginDialog(context).show();
    }
}
