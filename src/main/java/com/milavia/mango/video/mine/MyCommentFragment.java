/*
 * Lists the user's own comments page by page from the server, with pull to refresh, load more, tap
 * to open the commented video and long press to delete. The fragment owns the comments list.
 * loadComments fetches a page keyed by the last loaded comment id, the adapter replaces or appends
 * rows in that list, and finishLoad ends both refresh and load-more and shows an empty placeholder
 * when no rows remain. The view holder reads the same list on tap and long press and removes from
 * it after a confirmed delete. Touch coordinates saved in onTouch place the delete popup near the
 * finger.
 */
package com.milavia.mango.video.mine;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.databinding.CommentFragmentBinding;
import com.milavia.mango.video.databinding.ItemCommentBinding;
import com.milavia.mango.video.entity.CommentRecord;
import com.milavia.mango.video.entity.CommentRecordPage;
import com.milavia.mango.video.entity.CommentVideo;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.helper.VideoActions;
import com.milavia.mango.video.home.VideoDetailActivity;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.tiny.TinyPlayerActivity;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.ImageLoader;
import com.milavia.mango.video.util.ToastUtils;
import com.milavia.mango.video.view.EmptyView;
import com.milavia.mango.video.view.f.LoadingHeader;
import com.milavia.mango.video.view.f.NoMoreDataFooter;
import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论页面
 */
public class MyCommentFragment extends BaseFragment {

    private CommentFragmentBinding binding;
    private CommentAdapter adapter;
    /**
     * Backing list for the adapter and the source of the paging cursor; the adapter writes to it
     * and the view holder removes from it.
     */
    private List<CommentRecord> comments = new ArrayList<>();
    /**
     * The placeholder currently attached to the container, or null when rows exist.
     */
    private EmptyView emptyView;

    /**
     * Pages by cursor: a refresh, or an empty list, sends 0; otherwise the id of the last row is
     * sent. For example, with rows whose ids are 90, 85 and 80, load more sends 80.
     */
    private void loadComments(final boolean refresh) {
        long lastCommentId = 0;
        if (!refresh && !comments.isEmpty()) {
            CommentRecord last = comments.get(comments.size() - 1);
            lastCommentId = last.commentId;
        }
        ApiClient.enqueue(
                ApiClient.getApi().getMyComments(lastCommentId),
                new ResultCallback<CommentRecordPage>() {

                    @Override
                    public void onError(@Nullable Throwable t, boolean networkError) {
                        // The answer can arrive after the view is gone, and this check keeps it
                        // from touching the binding.
                        if (!isAlive()) {
                            return;
                        }

                        // An error ends both indicators without changing the rows, and load more
                        // stays available.
                        finishLoad(false);
                    }

                    @Override
                    public void onSuccess(@Nullable CommentRecordPage data) {
                        if (!isAlive()) {
                            return;
                        }

                        boolean finished = false;
                        // A null or empty page changes no rows and is not taken as the end, so
                        // load more stays enabled.
                        if (data != null && data.commentList != null && !data.commentList.isEmpty()) {
                            // A full page of 15 means more may follow; a page of 9 marks no more
                            // data.
                            if (data.commentList.size() < 15) {
                                finished = true;
                            }

                            if (refresh) {
                                adapter.replaceComments(data.commentList);
                            } else {
                                adapter.appendComments(data.commentList);
                            }
                        }

                        finishLoad(finished);
                    }
                }
        );
    }

    public static MyCommentFragment newInstance() {
        Bundle args = new Bundle();
        MyCommentFragment fragment = new MyCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both refresh and load-more are finished whichever one started the request, so neither
     * indicator is left spinning; finished marks no more data on both.
     */
    private void finishLoad(boolean finished) {
        if (finished) {
            binding.refreshLayout.finishRefreshWithNoMoreData();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }

        updateEmptyView();
    }

    /**
     * Any earlier placeholder is removed first, so at most one is attached; a new one filling the
     * container is added only when there are zero rows.
     */
    private void updateEmptyView() {
        if (emptyView != null) {
            binding.container.removeView(emptyView);
            emptyView = null;
        }

        if (adapter.getItemCount() == 0) {
            emptyView = new EmptyView(getActivity());
            emptyView.setText(getString(R.string.no_data_now));
            binding.container.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CommentFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider));
        binding.recyclerView.addItemDecoration(itemDecoration);
        adapter = new CommentAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setRefreshHeader(new LoadingHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new NoMoreDataFooter(getActivity()));
        // Lets load more trigger even when the first page does not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadComments(true);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadComments(false);
            }
        });

        // The first page is loaded as a refresh, so the cursor sent is 0.
        loadComments(true);
    }

    @Override
    public String getPageName() {
        return "my_comment";
    }

    /**
     * Inner so it can read the fragment's comments and reach the adapter.
     */
    private class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

        ItemCommentBinding binding;

        public CommentViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            itemView.setOnTouchListener(this);
        }

        /**
         * Applies the server's delete answer. The range-changed call covers every row that shifted
         * up; the position is the one captured when the popup opened, not re-read.
         */
        private void deleteComment(int position, Boolean result) {
            // A null result throws on unboxing and ends in the catch, as does a position no longer
            // in the list; no toast is shown in either case.
            try {
                if (result) {
                    comments.remove(position);
                    adapter.notifyItemRemoved(position);
                    // For example, removing position 2 of 6 leaves 5 rows, so the range (2, 3)
                    // rebinds positions 2 to 4.
                    adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
                    ToastUtils.showToast(getString(R.string.delete_success));
                } else {
                    ToastUtils.showToast(getString(R.string.delete_failed));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void confirmDelete(PopupWindow view, Video video, CommentRecord comment, int position, View v) {
            // The popup is dismissed before the request, so it closes whatever the server answers;
            // the answer reaches deleteComment with the position captured at the long press.
            view.dismiss();
            VideoActions.deleteComment(video.itemId, comment.parentId,
                    comment.commentId, b -> deleteComment(position, b));
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                CommentRecord comment = comments.get(position);
                CommentVideo video = comment.video;

                // A missing video and a deleted one both get the same not-exist toast, and nothing
                // opens.
                if (video == null) {
                    ToastUtils.showToast(getString(R.string.video_not_exist));
                    return;
                }

                if (video.isDeleted()) {
                    ToastUtils.showToast(getString(R.string.video_not_exist));
                    return;
                }

                // Orientation decides the screen: vertical videos open the short-video player and
                // the others open the detail screen.
                if (video.isVertical()) {
                    TinyPlayerActivity.startFromComment(getActivity(), video);
                } else {
                    VideoDetailActivity.startFromComment(getActivity(), video);
                }
            }
        }

        /**
         * Raw screen coordinates of the last ACTION_DOWN, written by onTouch and read by
         * onLongClick to place the popup.
         */
        float touchRawX, touchRawY;

        @Override
        public boolean onLongClick(View v) {
            final int position = getAdapterPosition();
            // Skips NO_POSITION, which is -1.
            if (position >= 0) {
                CommentRecord comment = comments.get(position);
                final Video video = comment.video;
                // A comment with no video gets no popup, but the long press is still consumed.
                if (video == null) {
                    return true;
                }

                PopupWindow view = new PopupWindow(getActivity());
                TextView action = new TextView(getActivity());
                action.setOnClickListener(v1 -> confirmDelete(view, video, comment, position, v1));
                action.setText(R.string.delete_comment);
                action.setTextColor(0xffffffff);
                action.setTextSize(15);
                action.setGravity(Gravity.CENTER);
                action.setPadding(30, 15, 30, 15);
                action.setBackgroundResource(R.drawable.bg_delete_video);
                // The popup is 96 by 32 dp and is drawn from its top-left corner, half its width
                // left of the touch and two heights above it. At density 2 it is 192 by 64 px, so
                // a touch at (500, 800) places it at (404, 672).
                view.setWidth(DisplayUtils.dipToPx(96));
                view.setHeight(DisplayUtils.dipToPx(32));
                view.setContentView(action);
                view.setOutsideTouchable(true);
                // On older platform versions a PopupWindow closes on an outside touch only if it
                // has a background; an empty ColorDrawable provides one with no visible color.
                view.setBackgroundDrawable(new ColorDrawable());
                //设置任意位置显示
                view.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.LEFT | Gravity.TOP,
                        (int) (touchRawX - view.getWidth() / 2), (int) (touchRawY - view.getHeight() * 2));
            }
            // Returning true consumes the long press, so the click listener does not also open the
            // video.
            return true;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchRawX = event.getRawX();
                touchRawY = event.getRawY();
            }
            // Returns false so the view still handles the press itself and click and long click
            // keep firing.
            return false;
        }
    }

    private class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {


        private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        public void appendComments(List<CommentRecord> comments) {
            if (comments != null && !comments.isEmpty()) {
                // start is the row count before adding, so the new rows are inserted at the end:
                // 15 existing rows plus a page of 15 inserts 15 rows at position 15.
                int start = getItemCount();
                MyCommentFragment.this.comments.addAll(comments);
                notifyItemRangeInserted(start, comments.size());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
            CommentRecord comment = comments.get(position);
            holder.binding.comment.setText(comment.content);
            holder.binding.time.setText(dateFormat.format(comment.createTime));

            // Status 0 is shown as reviewing, 1 as published, 2 as rejected with its reason, and 4
            // as deleted. Any other value sets none of these views, so a recycled row keeps what
            // its last bind showed; status 4 also keeps the text color from the last bind.
            if (comment.status == 0) {
                holder.binding.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_status_reviewing, 0, 0, 0);
                holder.binding.status.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                holder.binding.status.setText(R.string.comment_status_review);
                holder.binding.reason.setVisibility(View.GONE);
            } else if (comment.status == 1) {
                holder.binding.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.binding.status.setTextColor(ContextCompat.getColor(getActivity(), R.color.black25));
                holder.binding.status.setText(R.string.comment_status_published);
                holder.binding.reason.setVisibility(View.GONE);
            } else if (comment.status == 2) {
                holder.binding.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_status_reject, 0, 0, 0);
                holder.binding.status.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                holder.binding.status.setText(R.string.comment_status_reject);
                holder.binding.reason.setText(getString(R.string.reason_format, comment.reason));
                holder.binding.reason.setVisibility(View.VISIBLE);
            } else if (comment.status == 4) {
                holder.binding.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.binding.status.setText("");
                holder.binding.reason.setText(R.string.comment_deleted);
                holder.binding.reason.setVisibility(View.VISIBLE);
            }

            Video video = comment.video;
            // With no video the cover is cleared, so a recycled row does not show an earlier
            // image.
            if (video != null) {
                ImageLoader.loadImage(holder.binding.cover, video.coverUrl, 0, 0);
            } else {
                holder.binding.cover.setImageResource(0);
            }
        }

        @NonNull
        @Override
        public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommentViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(getActivity()), parent, false));
        }

        public void replaceComments(List<CommentRecord> comments) {
            // Clearing first means that a null or empty argument leaves no rows.
            MyCommentFragment.this.comments.clear();
            if (comments != null && !comments.isEmpty()) {
                MyCommentFragment.this.comments.addAll(comments);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Counts the fragment's list, which the holder's delete also changes.
            return comments.size();
        }
    }
}
