/*
 * Asks VideoFrameExtractor for frames every FRAME_INTERVAL_MS and gets each one as a (time,
 * bitmap) pair in onFrame. A negative time marks the first cover, and the other frames are
 * appended to frames, which backs the horizontal strip. The first frame and taps in the strip both
 * go through select, and confirm writes the selection to a new cache file and returns its path.
 */
package com.milavia.mango.video.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.databinding.SelectCoverBinding;
import com.milavia.mango.video.helper.VideoFrameExtractor;
import com.milavia.mango.video.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选封面: a strip of the video's frames, one a second; the frame tapped last becomes the cover,
 * saved as a JPEG in the cache and handed back as EXTRA_COVER_PATH.
 */
public class SelectCoverActivity extends BaseActivity {

    public static final String EXTRA_COVER_PATH = "cover_path";
    private static final long FRAME_INTERVAL_MS = 1000;

    private SelectCoverBinding binding;
    /**
     * Backs FrameAdapter; items are only appended, so a position always keeps its frame.
     */
    private final List<Bitmap> frames = new ArrayList<>();
    /**
     * Null until the first frame arrives or a frame is tapped; confirm refuses to finish while it
     * is null.
     */
    private Bitmap selected;

    public static void start(Activity activity, String videoPath, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectCoverActivity.class).putExtra("path", videoPath), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectCoverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.frameRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.frameRecyclerView.setAdapter(new FrameAdapter());
        binding.confirm.setOnClickListener(v -> confirm());
        VideoFrameExtractor.extractFrames(getIntent().getStringExtra("path"), FRAME_INTERVAL_MS, this::onFrame);
    }

    /**
     * The first frame (time -1) is the cover until another is tapped; the others fill the strip.
     */
    private void onFrame(Pair<Long, Bitmap> frame) {
        // Frames that arrive once the page is invalid, or that have no bitmap, are dropped, so the
        // strip holds no empty cells.
        if (isPageInvalid() || frame.second == null) {
            return;
        }
        if (frame.first < 0) {
            select(frame.second);
        } else {
            frames.add(frame.second);
            // The new frame sits at the last index: the third frame makes the size 3 and is
            // inserted at 2.
            binding.frameRecyclerView.getAdapter().notifyItemInserted(frames.size() - 1);
        }
    }

    private void select(Bitmap bitmap) {
        selected = bitmap;
        binding.cover.setImageBitmap(bitmap);
    }

    private void confirm() {
        if (selected == null) {
            ToastUtils.showToastRes(R.string.failed_to_get_video_cover);
            return;
        }
        // A timestamped name gives each confirm its own file instead of overwriting an earlier
        // cover.
        File file = new File(getExternalCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 out of 100.
            selected.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToastRes(R.string.failed_to_get_video_cover);
            // Returns without setResult, so the page stays open for another try.
            return;
        }
        // The path goes back under EXTRA_COVER_PATH, the key that PublishVideoActivity reads.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_COVER_PATH, file.getPath()));
        finish();
    }

    private class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each cell takes the dimen's width and the strip's full height.
            image.setLayoutParams(new RecyclerView.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.video_frame_width), ViewGroup.LayoutParams.MATCH_PARENT));
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(image) {
            };
            image.setOnClickListener(v -> {
                // The position is read at tap time, so a recycled holder selects its current
                // frame; NO_POSITION during a pending layout update is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    select(frames.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(frames.get(position));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}
