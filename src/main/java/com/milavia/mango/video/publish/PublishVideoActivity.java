/*
 * Reads the picked MediaItem from the "media" extra, limits the title to 50 characters with a live
 * counter, and starts loading the file's metadata. The cover comes back from SelectCoverActivity
 * through onActivityResult as a file path. publish checks the title and cover, works out the
 * duration and orientation, and hands everything to UploadManager.
 */
package com.milavia.mango.video.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.hnzht.video.niuniu.R;
import com.milavia.app.mediapicker.entity.MediaItem;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.databinding.ActivityPublishVideoBinding;
import com.milavia.mango.video.entity.ThumbnailInfo;
import com.milavia.mango.video.helper.VideoFrameExtractor;
import com.milavia.mango.video.net.UploadManager;
import com.milavia.mango.video.util.ToastUtils;

/**
 * 发布视频: the picked video's title and cover; publishing hands both to UploadManager and closes
 * the page while the upload goes on.
 */
public class PublishVideoActivity extends BaseActivity {

    private static final int REQUEST_COVER = 1;
    private static final int MAX_TITLE_LENGTH = 50;

    private ActivityPublishVideoBinding binding;
    private MediaItem media;
    @Nullable
    private ThumbnailInfo metadata;
    private String coverPath;

    /**
     * The "media" key must match the one onCreate reads back.
     */
    public static void start(Activity activity, MediaItem media) {
        activity.startActivity(new Intent(activity, PublishVideoActivity.class).putExtra("media", media));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPublishVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        media = (MediaItem) getIntent().getSerializableExtra("media");

        binding.count.setText(getString(R.string.input_count_format, 0, MAX_TITLE_LENGTH));
        // The filter stops input past 50 characters; the counter counts the text as typed, spaces
        // included, while publish trims it.
        binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TITLE_LENGTH)});
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.count.setText(getString(R.string.input_count_format, s.length(), MAX_TITLE_LENGTH));
            }
        });
        findViewById(R.id.select_cover).setOnClickListener(v -> SelectCoverActivity.start(this, media.path, REQUEST_COVER));
        binding.submit.setOnClickListener(v -> publish());
        // metadata is written only by this callback.
        VideoFrameExtractor.loadMetadata(media.path, info -> metadata = info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result keeps the previous cover.
        if (requestCode == REQUEST_COVER && resultCode == RESULT_OK && data != null) {
            coverPath = data.getStringExtra(SelectCoverActivity.EXTRA_COVER_PATH);
            binding.cover.setImageBitmap(BitmapFactory.decodeFile(coverPath));
        }
    }

    /**
     * Asks for a title and a cover first. The duration and the orientation come from the file's
     * metadata when it could be read; types "20" is a vertical video, "10" a horizontal one.
     */
    private void publish() {
        // Trimmed, so a title made only of spaces counts as empty.
        String title = binding.input.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToastRes(R.string.please_input);
            return;
        }
        if (TextUtils.isEmpty(coverPath)) {
            ToastUtils.showToastRes(R.string.please_select_cover);
            return;
        }
        long duration = metadata != null ? metadata.duration : media.duration;
        // Rotation decides which side counts as the height: width 1080 and height 1920 at rotation
        // 0 is vertical, width 1920 and height 1080 at rotation 90 is vertical too, a square frame
        // is horizontal, and no metadata means horizontal.
        boolean vertical = metadata != null && (metadata.rotation % 180 == 0
                ? metadata.height > metadata.width : metadata.width > metadata.height);
        UploadManager.getInstance().publish(media.path, coverPath, title, duration, vertical ? "20" : "10");
        finish();
    }
}
