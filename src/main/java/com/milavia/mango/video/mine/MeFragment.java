/*
 * Builds the personal page: user name, sign and avatar from stored settings, a horizontal strip of
 * recent history, and entry rows that open other screens, several of them behind a login check.
 * The binding is made in onCreateView, and listeners, the adapter and observers are set in
 * onViewCreated. onResume reloads the history strip each time the page returns, relying on the
 * adapter made earlier in onViewCreated. A posted SearchEvent makes the page re-read the user
 * fields through the event bus, which is registered with the view and unregistered when the view
 * is destroyed. The add entry opens a menu whose choice starts camera or gallery picking, and the
 * picked video goes to the publish screen.
 */
package com.milavia.mango.video.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.milavia.app.mediapicker.MediaPicker;
import com.milavia.app.mediapicker.PickerRequest;
import com.milavia.app.mediapicker.config.MimeType;
import com.milavia.app.mediapicker.entity.MediaItem;
import com.milavia.app.mediapicker.listener.OnResultListener;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.base.MediaTypes;
import com.milavia.mango.video.databinding.MeBinding;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.dialog.BottomSheetMenuDialog;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.o.SearchEvent;
import com.milavia.mango.video.helper.WeChatHelper;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.UploadManager;
import com.milavia.mango.video.publish.PublishVideoActivity;
import com.milavia.mango.video.publish.UploadDialog;
import com.milavia.mango.video.report.AntiFraudHelper;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.LogUtils;
import com.milavia.mango.video.wallpaper.WallpaperActivity;
import com.hnzht.video.niuniu.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and read by all later view code in this fragment.
     */
    private MeBinding binding;
    /**
     * Created in onViewCreated; onResume uses it, and onResume runs after the view has been
     * created.
     */
    private HistoryAdapter historyAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each created view is paired with
        // one unregister; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        binding = MeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The upload dialog is closed together with the view. The field keeps the dialog, so a
        // later uploading state shows that same instance again.
        if (uploadDialog != null && uploadDialog.isShown()) uploadDialog.close();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Avatar, collect, add and publish act only when the login check returns true; about,
        // download record, settings, history and wallpaper open directly.
        switch (v.getId()) {
            case R.id.avatar_area:
                if (WeChatHelper.requireLogin(getActivity())) {
                    UserInfoActivity.start(getActivity());
                }
                break;
            case R.id.collect:
                if (WeChatHelper.requireLogin(getActivity())) {
                    MyLikeActivity.start(getActivity());
                }
                break;
            case R.id.about:
                AboutActivity.start(getActivity());
                break;
            case R.id.download_record:
                DownloadRecordActivity.start(getActivity());
                break;
            case R.id.setting:
                SettingsActivity.start(getActivity());
                break;
            case R.id.publish_add:
                if (WeChatHelper.requireLogin(getActivity())) {
                    showAddDialog();
                }
                break;
            case R.id.publish:
                if (WeChatHelper.requireLogin(getActivity())) {
                    PublishActivity.start(getActivity());
                }
                break;
            case R.id.history:
                HistoryActivity.start(getActivity());
                break;

            case R.id.my_wallpaper:
                WallpaperActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on every resume, so videos watched on other screens appear when the
        // user returns; the query is given 0 and 10.
        List<Video> videos = VideoDao.queryHistory(0, 10);
        historyAdapter.setVideos(videos);
    }

    /**
     * When logged in with no stored name, a name is formatted from 8 random characters and saved,
     * so later calls show the same name. When logged out, the not-logged-in text is shown instead.
     */
    private void refreshUserInfo() {
        if (WeChatHelper.isLoggedIn()) {
            String name = AppSettings.getUserName();
            if (TextUtils.isEmpty(name)) {
                name = getString(R.string.user_name_format, HomeHelper.randomString(8));
                AppSettings.setUserName(name);
            }
            binding.name.setText(name);
        } else {
            binding.name.setText(R.string.not_login);
        }

        String userSign = AppSettings.getUserSign();
        // The fallback sign is a welcome string built with the app name; unlike the generated
        // name, it is not saved.
        if (TextUtils.isEmpty(userSign)) {
            userSign = getString(R.string.welcome, getString(com.qq.e.R.string.app_name));
        }
        binding.sign.setText(userSign);
        String url = AppSettings.getUserAvatar();
        binding.avatar.setImageURI(url);
    }

    @Subscribe
    public void onUserInfoChanged(SearchEvent event) {
        refreshUserInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.avatarArea.setOnClickListener(this);
        binding.collect.setOnClickListener(this);
        binding.history.setOnClickListener(this);
        binding.about.setOnClickListener(this);
        binding.setting.setOnClickListener(this);
        binding.downloadRecord.setOnClickListener(this);
        binding.myWallpaper.setOnClickListener(this);
        binding.publishAdd.setOnClickListener(this);
        binding.publish.setOnClickListener(this);

        historyAdapter = new HistoryAdapter(getActivity());
        // Horizontal, so the history shows as one scrolling strip.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(historyAdapter);

        // Filled once from stored values here; later changes arrive through onUserInfoChanged.
        refreshUserInfo();

        if (WeChatHelper.isLoggedIn()) {
            // 有登录，刷新一下用户信息
            if (!AppSettings.isDone("get_user_info")) {
                WeChatHelper.refreshUserInfo();
            }
        }

        // Inside MainActivity the page sits above the bottom tabs, so its bottom margin is set to
        // the tab height. The cast requires the view's layout params to be margin params.
        if (getActivity() instanceof MainActivity) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.home_tab_height);
            view.setLayoutParams(params);
        }

        observeUserState();
    }

    @Override
    public String getPageName() {
        return "me";
    }

    /**
     * Created on the first uploading=true and kept for the life of the fragment.
     */
    private UploadDialog uploadDialog;

    private void observeUserState() {
        // Observing with the view's lifecycle owner stops updates after onDestroyView; a new view
        // registers its own observer in onViewCreated.
        UploadManager.getInstance().getUploadingState().observe(getViewLifecycleOwner(), this::onUploadStateChanged);
        AntiFraudHelper.attachScrollTracking(binding.recyclerView, "history_entrance_list");
    }

    private void onUploadStateChanged(Boolean uploading) {
        // Only a true value shows the dialog; false and null leave it as it is, and nothing in
        // this fragment hides it.
        if (uploading != null && uploading) {
            if (uploadDialog == null) {
                uploadDialog = new UploadDialog(getActivity());
            }
            uploadDialog.show();
        }
    }

    /**
     * The type comes from the add menu: 0 opens the camera and any other value opens the gallery.
     * The Integer is unboxed, so it must not be null.
     */
    private void pickMedia(Integer type) {
        if (type == 0) {
            PickerRequest cameraPreviewModel = MediaPicker.with(this)
                    .openCamera(MimeType.ofVideo());
            // The camera path sets only the maximum duration of 180. The gallery path below also
            // limits selection, sets mime types and enables preview, camera and compression.
            cameraPreviewModel.setMaxDuration(180);
            cameraPreviewModel.forResult(new OnResultListener<MediaItem>() {
                @Override
                public void onResult(List<MediaItem> result) {
                    // Only the first picked item is used; an empty or null result does nothing,
                    // and so does a cancel.
                    if (result != null && !result.isEmpty()) {
                        final MediaItem media = result.get(0);
                        LogUtils.logInfo("select from camera " + media);
                        PublishVideoActivity.start(getActivity(), media);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }

        PickerRequest galleryModel = MediaPicker.with(this)
                .openGallery(MimeType.ofVideo());
        galleryModel.setTheme(R.style.picture_mango_style);//选择器样式

        galleryModel.setMimeTypes(MediaTypes.getMimeTypes());
        galleryModel.setPreviewEnabled(true, true);
        // Both limits are 1, so the result holds at most one video.
        galleryModel.setMaxSelectCount(1);
        galleryModel.setMaxVideoSelectCount(1);
        galleryModel.setCameraEnabled(true);
        galleryModel.setCompressEnabled(true);
        galleryModel.setMaxDuration(180);
        galleryModel.forResult(new OnResultListener<MediaItem>() {
            @Override
            public void onResult(List<MediaItem> result) {
                if (result != null && !result.isEmpty()) {
                    final MediaItem media = result.get(0);
                    LogUtils.logInfo("select from gallery " + media);
                    PublishVideoActivity.start(getActivity(), media);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The arguments bundle is empty; no state is passed to the new fragment.
     */
    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showAddDialog() {
        // The type chosen in the menu goes straight to pickMedia.
        BottomSheetMenuDialog dialog = new BottomSheetMenuDialog(getActivity(), type -> pickMedia(type));
        dialog.show();
    }
}
