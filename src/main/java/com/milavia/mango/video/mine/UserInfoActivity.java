/*
 * Shows the stored avatar, name and sign, lets the user edit the name and sign in an InputDialog,
 * and logs out through LogoutDialog. Each edit saves to AppSettings, updates the text on screen,
 * then calls onUserInfoChanged.
 */
package com.milavia.mango.video.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.databinding.UserInfoBinding;
import com.milavia.mango.video.dialog.InputDialog;
import com.milavia.mango.video.dialog.LogoutDialog;
import com.milavia.mango.video.helper.WeChatHelper;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.o.SearchEvent;
import com.milavia.mango.video.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料: the avatar, the name and the sign, which the user edits here, and logout. An edit is
 * stored in AppSettings and announced with a SearchEvent, which the me tab's header reads again.
 */
public class UserInfoActivity extends BaseActivity {

    private UserInfoBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.avatar.setImageURI(AppSettings.getUserAvatar());
        binding.name.setText(AppSettings.getUserName());
        binding.sign.setText(AppSettings.getUserSign());
        binding.nameTip.setOnClickListener(v -> new InputDialog(this, getString(R.string.edit_username),
                AppSettings.getUserName(), name -> {
            // The value is saved before the view is updated and the event is posted, so anything
            // reacting to the event reads the new value.
            AppSettings.setUserName(name);
            binding.name.setText(name);
            onUserInfoChanged();
        }).show());
        binding.signTip.setOnClickListener(v -> new InputDialog(this, getString(R.string.edit_sign),
                AppSettings.getUserSign(), sign -> {
            AppSettings.setUserSign(sign);
            binding.sign.setText(sign);
            onUserInfoChanged();
        }).show());
        binding.logout.setOnClickListener(v -> new LogoutDialog(this, ok -> {
            // Only a confirmed dialog logs out and closes the page; on cancel nothing changes.
            if (ok) {
                WeChatHelper.logout();
                finish();
            }
        }).show());
    }

    private void onUserInfoChanged() {
        // Both edits share this method, so each shows the same toast and posts the same event.
        ToastUtils.showToastRes(R.string.modify_success);
        EventBus.getDefault().post(new SearchEvent());
    }
}
