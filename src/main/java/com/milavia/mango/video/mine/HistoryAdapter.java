/*
 * Shows watched videos as rows with a cover, a title and a formatted duration, and opens a player
 * when a row is tapped. The adapter keeps its own list: setVideos replaces it wholesale, and
 * getItemCount and onBindViewHolder read it. The inner holder reads the same list and the
 * adapter's context when a row is clicked. The static play method picks one of four screens from
 * the video's orientation and whether it has a source, so other code can call it without an
 * adapter.
 */
package com.milavia.mango.video.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.haotu.HaoTuVideoDetailActivity;
import com.milavia.mango.video.haotu.HaotuTinyPlayerActivity;
import com.milavia.mango.video.helper.ViewMoveAnimator;
import com.milavia.mango.video.home.VideoDetailActivity;
import com.milavia.mango.video.report.AntiFraudHelper;
import com.milavia.mango.video.tiny.TinyPlayerActivity;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.ImageLoader;
import com.hnzht.video.niuniu.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private Context context;
    /**
     * Owned by the adapter; setVideos copies the caller's items into it, so later edits to the
     * caller's list do not change the rows.
     */
    private List<Video> videos = new ArrayList<>();

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        Video video = videos.get(position);
        holder.titleView.setText(video.title);
        holder.durationView.setText(HomeHelper.formatDuration(video.duration));

        // The cover is requested 150dp wide with a 16:9 height. At a density of 2 that is 300 px
        // wide and 300 * 9 / 16 = 168 px high, because integer division drops the .75.
        int width = DisplayUtils.dipToPx(150);
        ImageLoader.loadImage(holder.thumb, video.coverUrl, width, width * 9 / 16);
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_history,
                parent, false));
    }

    /**
     * Non-static so that onClick can reach the adapter's list and context.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SimpleDraweeView thumb;
        TextView titleView, durationView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            thumb.getHierarchy().setPlaceholderImage(R.drawable.bg_placeholder);
            titleView = itemView.findViewById(com.kwad.sdk.R.id.title);
            durationView = itemView.findViewById(R.id.duration);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The click is reported before the position check, so it is counted even when the tap
            // is then ignored.
            AntiFraudHelper.reportItemClick("video_history_item_click");

            int position = getAdapterPosition();
            // NO_POSITION means the holder no longer maps to a row in the adapter, so the tap is
            // dropped rather than used to index the list.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            play(context, videos.get(position));
        }
    }

    /**
     * Opens the player that suits the video.
     */
    public static void play(Context context, Video video) {
        // Vertical videos go to the short-video players and the others go to detail screens;
        // within each branch, hasSource decides which of the two screens opens.
        if (video.isVertical()) {
            if (HomeHelper.hasSource(video)) {
                TinyPlayerActivity.start(context, video);
            } else {
                // This player takes a list and a start index, so the single video is wrapped in a
                // one-item list and started at index 0.
                ArrayList<Video> list = new ArrayList<>(Collections.singletonList(video));
                HaotuTinyPlayerActivity.start(context, list, 0);
            }
        } else {
            if (HomeHelper.hasSource(video)) {
                VideoDetailActivity.start(context, video);
            } else {
                HaoTuVideoDetailActivity.start(context, video, new ViewMoveAnimator.Point2(), false, true);
            }
        }
    }

    public void setVideos(List<Video> videos) {
        // Clearing first and skipping null means that setVideos(null) empties the list;
        // notifyDataSetChanged then rebinds every row.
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
}
