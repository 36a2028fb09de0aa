/*
 * Shows videos as a three-column grid of cover tiles with like counts, and opens a player when a
 * tile is tapped. setVideos replaces the list, appendVideos adds a page to its end, and each bind
 * loads the cover and formats the count. Tapping a vertical video opens the tiny-video player with
 * the whole list and the tapped position; other videos open the detail page.
 */
package com.milavia.mango.video.haotu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.mango.video.databinding.ItemHaotuVideoFeedBinding;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.helper.ViewMoveAnimator;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoGridAdapter extends RecyclerView.Adapter<VideoGridAdapter.GridViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<Video> videos = new ArrayList<>();
    private Context context;


    public VideoGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void appendVideos(List<Video> videos) {
        if (videos != null) {
            int currentNum = getItemCount();
            this.videos.addAll(videos);
            // The appended range is reported as inserted; the count is the number of new items,
            // e.g. 12 after 12 before gives positions 12 to 23.
            notifyItemRangeInserted(currentNum, getItemCount() - currentNum);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        holder.bind(videos.get(position), position);
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHaotuVideoFeedBinding binding = ItemHaotuVideoFeedBinding.inflate(inflater, parent, false);
        return new GridViewHolder(binding);
    }

    /**
     * A null list empties the grid; any list triggers a full redraw.
     */
    public void setVideos(List<Video> videos) {
        this.videos.clear();
        if (videos != null) {
            this.videos.addAll(videos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    protected class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemHaotuVideoFeedBinding binding;

        public GridViewHolder(@NonNull ItemHaotuVideoFeedBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // Each tile is a third of the screen width in pixels minus 8, and 1.5 times as tall:
            // on a 1080-pixel screen that is 360 - 8 = 352 wide and 528 tall, and with 3 + 3 side
            // margins three tiles take 1074 pixels.
            int originWidth = (int) (context.getResources().getDisplayMetrics().widthPixels /3f - 8);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(originWidth, (int) (originWidth * 1.5f));
            params.leftMargin = 3;
            params.rightMargin = 3;
            params.topMargin = 6;
            itemView.getRoot().setLayoutParams(params);

            itemView.getRoot().setOnClickListener(this);
        }

        void bind(Video video, int position) {
            ImageLoader.loadImage(binding.cover, video.coverUrl, 0, 0);
            binding.likeNum.setText(HomeHelper.formatCount(video.praiseNum));
        }

        @Override
        public void onClick(View v) {
            // A position below 0 means the holder is no longer tied to an item, so the tap is
            // ignored.
            int position = getAdapterPosition();
            if (position >= 0) {
                Video video = videos.get(position);
                if (video.isVertical()) {
                    // The player gets the adapter's own list and the tapped index, so it can page
                    // through the same videos.
                    HaotuTinyPlayerActivity.start(context, videos, position);
                } else {
                    HaoTuVideoDetailActivity.start(context, video, new ViewMoveAnimator.Point2(), false, true);
                }
            }
        }
    }
}
