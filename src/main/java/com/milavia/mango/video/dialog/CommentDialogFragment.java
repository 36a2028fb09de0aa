/*
 * Shows a video's comments as a bottom sheet whose list groups replies under each top-level
 * comment. Top-level comments arrive page by page through the refresh layout's load-more callback.
 * Replies are fetched on demand per comment and kept in replyMap, which the adapter reads for
 * child counts and the row holders read to bind each reply. The comments list mirrors the
 * adapter's groups after each load so that a re-created view can reuse them. Each local add or
 * delete updates the in-memory Comment and Video objects and posts a VideoEvent on the EventBus.
 */
package com.milavia.mango.video.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.mango.video.databinding.DialogCommentBinding;
import com.milavia.mango.video.databinding.ItemCommentChildBinding;
import com.milavia.mango.video.databinding.ItemCommentGroupBinding;
import com.milavia.mango.video.entity.Comment;
import com.milavia.mango.video.entity.CommentPage;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.o.VideoEvent;
import com.milavia.mango.video.helper.ClickThrottle;
import com.milavia.mango.video.helper.VideoActions;
import com.milavia.mango.video.helper.WeChatHelper;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.ImageLoader;
import com.milavia.mango.video.util.ToastUtils;
import com.milavia.mango.video.view.TouchMoveLayout;
import com.milavia.mango.video.view.f.NoMoreDataFooter;
import com.milavia.mango.video.view.groupadapter.GroupRecyclerAdapter;
import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView. The fragment's click handler compares the clicked view with its input
     * and close views.
     */
    private DialogCommentBinding binding;
    private CommentAdapter commentAdapter;
    /**
     * Read from the arguments in onViewCreated. loadComments and every holder dereference it, so
     * none of them may run before that point.
     */
    private Video video;
    /**
     * The footer installed on the refresh layout. loadReplies resets its translation before the
     * list grows.
     */
    private NoMoreDataFooter footer;
    /**
     * A snapshot of the adapter's groups, rebuilt by refreshComments after each load or change.
     * addComment can seed it before the view exists, and onViewCreated replays it into a new
     * adapter instead of loading page one.
     */
    private ArrayList<Comment> comments = new ArrayList<>();
    /**
     * Holds the loaded replies for each top-level commentId, with locally sent replies at the
     * front. The presence of a key, not the size of its list, hides a group's expand button, and
     * getReplies creates the key on first access.
     */
    private Map<Long, List<Comment>> replyMap = new HashMap<>();
    /**
     * The next page of top-level comments to request. It starts at 1 and advances only after a
     * non-empty page.
     */
    private int page = 1;
    /**
     * The next reply page to request for each top-level commentId. loadReplies first sets it to 1
     * and raises it by one after each non-empty reply page.
     */
    private Map<Long, Integer> replyPageMap = new HashMap<>();

    /**
     * Ends the footer's load-more state, marking no more data when noMore is true. It then shows
     * the empty view when there are no groups and resnapshots the groups. Every resumed
     * comment-load outcome ends here, including errors and the zero-comment shortcut, so the
     * footer stops loading.
     */
    private void setLoadFinished(boolean noMore) {
        if (noMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        binding.empty.setVisibility(commentAdapter.getGroupCount() == 0 ? View.VISIBLE : View.GONE);
        refreshComments();
    }

    private void refreshComments() {
        comments.clear();
        comments.addAll(commentAdapter.getGroups());
    }

    /**
     * Returns the mutable reply list for a comment, inserting an empty list on first use. Because
     * the insertion adds the key, calling this for a group hides that group's expand button on its
     * next bind.
     */
    private List<Comment> getReplies(long commentId) {
        List<Comment> replyList = replyMap.get(commentId);
        if (replyList == null) {
            replyList = new ArrayList<>();
            replyMap.put(commentId, replyList);
        }
        return replyList;
    }

    /**
     * Row holder for one reply. comment is the top-level parent whose replyMap list holds the row,
     * replyComment is the reply at childPosition in that list, and position is the parent's group
     * position. bind fills in all of them.
     */
    private class ReplyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        ItemCommentChildBinding binding;
        Comment comment;
        Comment replyComment;
        int position = RecyclerView.NO_POSITION;
        int childPosition = RecyclerView.NO_POSITION;

        public ReplyViewHolder(ItemCommentChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            binding.more.setOnClickListener(this);
            binding.likeCount.setOnClickListener(this);
        }

        /**
         * The new reply goes to the front of the parent's list, so it appears first. The reply
         * counts of the parent and the video go up, and the video change is posted on the event
         * bus.
         */
        private void onReplySent(Comment comment) {
            List<Comment> replies = getReplies(this.comment.commentId);
            if (replies.isEmpty()) {
                replies.add(comment);
            } else {
                replies.add(0, comment);
            }
            this.comment.incrementCommentNum();
            commentAdapter.update();
            video.incrementCommentNum();
            EventBus.getDefault().post(new VideoEvent(video));
        }

        /**
         * After a confirmed delete, the parent's reply count drops by one and the reply at this
         * row's childPosition is removed from the parent's list before the adapter updates. The
         * video count then drops and is posted. An exception inside is printed, and the success
         * toast still shows.
         */
        private void onDeleteResult(Boolean result) {
            if (result) {
                try {
                    comment.decrementCommentNum();
                    getReplies(this.comment.commentId).remove(childPosition);
                    commentAdapter.update();
                    video.decrementCommentNum();
                    EventBus.getDefault().post(new VideoEvent(video));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showToast(getString(R.string.delete_success));
            } else {
                ToastUtils.showToast(getString(R.string.delete_failed));
            }
        }

        /**
         * Handles the ShareDialog choice. 0 opens a floor-3 input replying to this reply, and the
         * result is added under the parent. 1 copies the reply text, ignoring any clipboard
         * failure. 2 deletes the reply, passing the parent id and then the reply id.
         */
        private void onMenuAction(Integer index) {
            if (index == 0) {  //回复
                if (WeChatHelper.requireLogin(getContext())) {
                    new CommentInputDialog(
                            getContext(), video, replyComment, 3, this::onReplySent).show();
                }
            } else if (index == 1) {  //复制
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) getContext().
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", this.replyComment.content));
                    ToastUtils.showToastRes(R.string.copy_success);
                } catch (Exception e) {
                    //ignore
                }
            } else if (index == 2) {  //删除
                VideoActions.deleteComment(video.itemId, comment.commentId,
                        replyComment.commentId, success -> onDeleteResult(success));
            }
        }

        /**
         * Does the same bookkeeping as onReplySent and is used when the row itself is tapped. The
         * reply lands first in the parent's list, and the parent and video counts each rise by
         * one.
         */
        private void addReplyLocally(Comment reply) {
            List<Comment> replies = getReplies(this.comment.commentId);
            if (replies.isEmpty()) {
                replies.add(reply);
            } else {
                replies.add(0, reply);
            }
            this.comment.incrementCommentNum();
            commentAdapter.update();
            video.incrementCommentNum();
            EventBus.getDefault().post(new VideoEvent(video));
        }

        /**
         * Binds the reply at childPosition of the parent's loaded list. Any exception while
         * binding is printed and can leave the row partly filled.
         */
        public void bind(Comment parent, int position, int childPosition) {
            this.comment = parent;
            this.position = position;
            this.childPosition = childPosition;
            try {
                List<Comment> replies = getReplies(parent.commentId);
                int size = replies.size();
                // Only the last loaded reply shows the "more" entry while replies remain
                if (childPosition == (size - 1) && size < parent.commentNum) {
                    // For example, with parent.commentNum 7 and 3 replies loaded, only
                    // childPosition 2 shows the expand icon. Once all 7 are loaded, no row does.
                    binding.more.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_expand, 0);
                    binding.more.setVisibility(View.VISIBLE);
                } else {
                    binding.more.setVisibility(View.GONE);
                }
                replyComment = replies.get(childPosition);
                // A floor-3 reply shows both names through comment_reply_name. The span greys the
                // three characters that follow the user name, so it assumes the user name opens
                // the formatted text.
                if (replyComment.floor == 3) {
                    String content = getContext().getResources().getString(R.string.comment_reply_name,
                            replyComment.getUserName(), replyComment.getReplyUserName());
                    SpannableString span = new SpannableString(content);
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                            R.color.black40)), replyComment.getUserName().length(),
                            replyComment.getUserName().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.name.setText(span);
                } else {
                    binding.name.setText(replyComment.getUserName());
                }
                ImageLoader.loadImage(binding.avatar, replyComment.avatarUrl, 0, 0);
                binding.comment.setText(replyComment.content);
                binding.time.setText(HomeHelper.formatRelativeTime(replyComment.createTime));
                binding.likeCount.setText(HomeHelper.formatCount(replyComment.likeNum));
                int likeIcon = replyComment.isLiked() ? R.drawable.ic_comment_like : R.drawable.ic_comment_un_like;
                binding.likeCount.setCompoundDrawablesWithIntrinsicBounds(0, likeIcon, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The click is dropped when ClickThrottle reports a double click. The expand entry loads
         * the parent's next reply page, the like count toggles this reply's like, and a tap on the
         * row opens a floor-3 reply input after a login check.
         */
        @Override
        public void onClick(View v) {
            if (ClickThrottle.isDoubleClick(v)) {
                return;
            }
            if (v == binding.more) {
                if (this.position > RecyclerView.NO_POSITION && comment != null) {
                    loadReplies(comment);
                }
            } else if (v == binding.likeCount) {
                if (WeChatHelper.requireLogin(getContext())) {
                    if (replyComment != null) {
                        // The flag and count change and the icon is redrawn right away. The like
                        // or unlike call takes no callback, so the view never waits for a server
                        // answer.
                        if (replyComment.isLiked()) {
                            replyComment.setLiked(false);
                            replyComment.decrementLikeNum();
                            VideoActions.unlikeComment(video.itemId, replyComment.commentId);
                        } else {
                            replyComment.setLiked(true);
                            replyComment.incrementLikeNum();
                            VideoActions.likeComment(video.itemId, replyComment.commentId);
                        }
                        int likeIcon = replyComment.isLiked() ? R.drawable.ic_comment_like : R.drawable.ic_comment_un_like;
                        binding.likeCount.setCompoundDrawablesWithIntrinsicBounds(0, likeIcon, 0, 0);
                        binding.likeCount.setText(HomeHelper.formatCount(replyComment.likeNum));
                    }
                }
            } else if (v == itemView) {
                if (WeChatHelper.requireLogin(getContext())) {
                    new CommentInputDialog(getContext(), video, replyComment, 3, this::addReplyLocally).show();
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns true once the menu opens, so the long press is consumed. The menu only opens
            // once the row has been bound.
            if (comment == null || replyComment == null) {
                return false;
            }
            ShareDialog shareDialog = new ShareDialog(getContext(),
                    replyComment.canDelete(), index -> onMenuAction(index));
            shareDialog.show();
            return true;
        }
    }

    /**
     * Row holder for one top-level comment and its group position, both set by bind. The expand
     * and long-press actions act only once the row is bound.
     */
    private class CommentViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        ItemCommentGroupBinding binding;
        int position = RecyclerView.NO_POSITION;
        Comment comment;

        public CommentViewHolder(ItemCommentGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            binding.likeCount.setOnClickListener(this);
            binding.more.setOnClickListener(this);
        }

        /**
         * Called by the floor-2 input opened from the menu. It puts the reply at index 0 of this
         * comment's loaded list, which also creates that list and so hides this row's expand
         * button. It then raises this comment's and the video's counts and posts the video.
         */
        private void onReplySent(Comment comment) {
            List<Comment> replies = getReplies(this.comment.commentId);
            if (replies.isEmpty()) {
                replies.add(comment);
            } else {
                replies.add(0, comment);
            }
            this.comment.incrementCommentNum();
            commentAdapter.update();
            video.incrementCommentNum();
            EventBus.getDefault().post(new VideoEvent(video));
        }

        /**
         * On success, the video count drops by one, this comment's loaded replies are discarded,
         * and its group is removed at the bound position. The snapshot is then rebuilt so it no
         * longer holds the comment.
         */
        private void onDeleteResult(Boolean result) {
            if (result) {
                try {
                    video.decrementCommentNum();
                    EventBus.getDefault().post(new VideoEvent(video));
                    replyMap.remove(comment.commentId);
                    commentAdapter.removeGroup(position);
                    refreshComments();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showToast(getString(R.string.delete_success));
            } else {
                ToastUtils.showToast(getString(R.string.delete_failed));
            }
        }

        /**
         * Does the same bookkeeping as onReplySent and is reached by tapping the row instead of
         * using the menu.
         */
        private void addReplyLocally(Comment reply) {
            List<Comment> replies = getReplies(this.comment.commentId);
            if (replies.isEmpty()) {
                replies.add(reply);
            } else {
                replies.add(0, reply);
            }
            this.comment.incrementCommentNum();
            commentAdapter.update();
            video.incrementCommentNum();
            EventBus.getDefault().post(new VideoEvent(video));
        }

        /**
         * 0 opens a floor-2 reply to this comment. 1 copies its text, ignoring any clipboard
         * failure. 2 deletes it, passing 0L as the parent id and this comment's id as the target.
         */
        private void onMenuAction(Integer index) {
            if (index == 0) {  //回复
                if (WeChatHelper.requireLogin(getContext())) {
                    new CommentInputDialog(
                            getContext(), video, comment, 2, this::onReplySent).show();
                }
            } else if (index == 1) {  //复制
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) getContext().
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", this.comment.content));
                    ToastUtils.showToastRes(R.string.copy_success);
                } catch (Exception e) {
                    //ignore
                }
            } else if (index == 2) {  //删除
                VideoActions.deleteComment(video.itemId, 0L, comment.commentId,
                        success -> onDeleteResult(success));
            }
        }

        /**
         * The expand button shows the total reply count while replyMap has no key for this
         * comment. Once the key exists, even with an empty list, expanding moves to the last reply
         * row instead. For example, with commentNum 4 and the comment never expanded, the button
         * is visible with 4; after the first reply page loads, it is hidden here.
         */
        public void bind(Comment comment, int position) {
            this.comment = comment;
            this.position = position;
            if (comment.commentNum > 0) {
                binding.more.setText(getContext().getResources().getString(
                        R.string.comment_expand, comment.commentNum));
                if (replyMap.containsKey(comment.commentId)) {
                    binding.more.setVisibility(View.GONE);
                } else {
                    binding.more.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_expand, 0);
                    binding.more.setVisibility(View.VISIBLE);
                }
            } else {
                binding.more.setVisibility(View.GONE);
            }
            binding.name.setText(comment.getUserName());
            ImageLoader.loadImage(binding.avatar, comment.avatarUrl, 0, 0);
            binding.comment.setText(comment.content);
            binding.time.setText(HomeHelper.formatRelativeTime(comment.createTime));
            binding.likeCount.setText(HomeHelper.formatCount(comment.likeNum));
            int likeIcon = comment.isLiked() ? R.drawable.ic_comment_like : R.drawable.ic_comment_un_like;
            binding.likeCount.setCompoundDrawablesWithIntrinsicBounds(0, likeIcon, 0, 0);
        }

        /**
         * Offers the same three actions as the reply row, acting on this comment. Expand loads its
         * first or next reply page, the like count toggles its like locally before calling the
         * server, and a tap on the row opens a floor-2 reply input.
         */
        @Override
        public void onClick(View v) {
            if (ClickThrottle.isDoubleClick(v)) {
                return;
            }
            if (v == binding.more) {
                if (this.position > RecyclerView.NO_POSITION && comment != null) {
                    loadReplies(comment);
                }
            } else if (v == binding.likeCount) {
                if (WeChatHelper.requireLogin(getContext())) {
                    if (comment != null) {
                        if (comment.isLiked()) {
                            comment.setLiked(false);
                            comment.decrementLikeNum();
                            VideoActions.unlikeComment(video.itemId, comment.commentId);
                        } else {
                            comment.setLiked(true);
                            comment.incrementLikeNum();
                            VideoActions.likeComment(video.itemId, comment.commentId);
                        }
                        int likeIcon = comment.isLiked() ? R.drawable.ic_comment_like : R.drawable.ic_comment_un_like;
                        binding.likeCount.setCompoundDrawablesWithIntrinsicBounds(
                                0, likeIcon, 0, 0);
                        binding.likeCount.setText(HomeHelper.formatCount(comment.likeNum));
                    }
                }
            } else if (v == itemView) {
                if (WeChatHelper.requireLogin(getContext())) {
                    new CommentInputDialog(getContext(), video, comment,
                            2, this::addReplyLocally).show();
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Bind sets position to a value of 0 or more, so an unbound row opens no menu and
            // returns false, leaving the long press unconsumed.
            if (this.position > RecyclerView.NO_POSITION && comment != null) {
                ShareDialog shareDialog = new ShareDialog(getContext(), comment.canDelete(), this::onMenuAction);
                shareDialog.show();
                return true;
            }
            return false;
        }
    }

    /**
     * Adapts the list of top-level comments as groups, with each group's children taken from
     * replyMap. The holders call update() after they change replyMap.
     */
    private class CommentAdapter extends GroupRecyclerAdapter<Comment, CommentViewHolder, ReplyViewHolder> {

        private LayoutInflater inflater;

        public CommentAdapter(Context context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        /**
         * Reads replyMap directly instead of through getReplies, so counting children does not
         * create the key that would hide a group's expand button.
         */
        @Override
        protected int getChildCount(Comment comment) {
            List<Comment> replyList = replyMap.get(comment.commentId);
            if (replyList != null) {
                return replyList.size();
            } else {
                return 0;
            }
        }

        /**
         * Children are bound with their parent group's comment, which the holder uses to find the
         * reply list.
         */
        @Override
        protected void onBindChildViewHolder(ReplyViewHolder holder, int groupPosition, int childPosition) {
            holder.bind(getGroup(groupPosition), groupPosition, childPosition);
        }

        @Override
        protected void onBindGroupViewHolder(CommentViewHolder holder, int position) {
            holder.bind(getGroup(position), position);
        }

        @Override
        protected ReplyViewHolder onCreateChildViewHolder(ViewGroup parent) {
            return new ReplyViewHolder(ItemCommentChildBinding.inflate(
                    inflater, parent, false));
        }

        @Override
        protected CommentViewHolder onCreateGroupViewHolder(ViewGroup parent) {
            return new CommentViewHolder(ItemCommentGroupBinding.inflate(
                    inflater, parent, false));
        }
    }

    /**
     * Requests the next reply page for a top-level comment. The local page variable shadows the
     * field of the same name and comes from replyPageMap, which the first call seeds with 1. Each
     * non-empty result raises the stored page by one, so successive taps fetch pages 1, 2, 3 in
     * turn. An empty or failed result only shows the no-data toast and leaves the page unchanged.
     */
    private void loadReplies(Comment comment) {
        int page = 1;
        try {
            if (replyPageMap.containsKey(comment.commentId)) {
                page = replyPageMap.get(comment.commentId);
            } else {
                replyPageMap.put(comment.commentId, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.enqueue(ApiClient.getApi().getReplyList(comment.commentId, page),
                new ResultCallback<CommentPage>() {
                    @Override
                    public void onSuccess(@Nullable CommentPage data) {
                        // A response that arrives after the fragment leaves the resumed state is
                        // dropped without touching views or state.
                        if (!isResumed()) {
                            return;
                        }
                        if (data != null && data.commentList != null && !data.commentList.isEmpty()) {
                            try {
                                replyPageMap.put(comment.commentId, replyPageMap.get(comment.commentId) + 1);
                            } catch (Exception e) {
                                //ignore
                            }
                            List<Comment> replies = data.commentList;
                            getReplies(comment.commentId).addAll(replies);
                            // Resets the footer offset before the list grows with the new replies.
                            footer.getView().setTranslationY(0);
                            commentAdapter.update();
                        } else {
                            ToastUtils.showToastRes(R.string.comment_no_data);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable error, boolean isParseError) {
                        if (!isResumed()) {
                            return;
                        }
                        ToastUtils.showToastRes(R.string.comment_no_data);
                    }
                });
    }

    /**
     * Fetches the next page of top-level comments. When the video's comment count is 0, no request
     * is made and the footer just finishes, still allowing another load-more.
     */
    private void loadComments() {
        if (video.commentNum == 0L) {
            setLoadFinished(false);
            return;
        }
        ApiClient.enqueue(ApiClient.getApi().getCommentList(video.itemId, page),
                new ResultCallback<CommentPage>() {
                    @Override
                    public void onSuccess(@Nullable CommentPage data) {
                        if (!isResumed()) {
                            return;
                        }
                        boolean noMoreData = false;
                        if (data != null && data.commentList != null && !data.commentList.isEmpty()) {
                            List<Comment> list = data.commentList;
                            // A page of fewer than 15 comments marks the end; for example, 9
                            // comments sets noMoreData. Exactly 15 leaves loading on, and the next
                            // page may then come back empty.
                            if (list.size() < 15) {
                                noMoreData = true;
                            }
                            commentAdapter.addGroups(list);
                            // The page advances only after a non-empty result, so an empty or
                            // failed page is requested again on the next load-more.
                            page++;
                        }
                        setLoadFinished(noMoreData);
                    }

                    @Override
                    public void onError(@Nullable Throwable error, boolean isParseError) {
                        if (!isResumed()) {
                            return;
                        }
                        // An error finishes loading without the no-more flag, so load-more can be
                        // triggered again to retry.
                        setLoadFinished(false);
                    }
                });
    }

    /**
     * Packs the video, which must be Serializable to go into the Bundle, together with the
     * requested window height. onViewCreated reads both back and treats a height of 0 or less as
     * unset.
     */
    public static CommentDialogFragment newInstance(Video video, int height) {
        Bundle args = new Bundle();
        args.putSerializable("video", video);
        args.putInt("height", height);
        CommentDialogFragment fragment = new CommentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the fragment only when the context is a FragmentActivity and ignores other contexts.
     * Any exception from show is printed rather than thrown.
     */
    public void showDialog(Context context) {
        try {
            if (context instanceof FragmentActivity) {
                show(((FragmentActivity) context).getSupportFragmentManager(), "Comment");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The input bar opens a floor-1 input with no target comment after a login check. Close
     * dismisses while allowing state loss, so it still works after the state has been saved.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.input) {
            if (WeChatHelper.requireLogin(getContext())) {
                new CommentInputDialog(getContext(), video, null,
                        1, this::onCommentSent).show();
            }
        } else if (v == binding.close) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Adds the newly posted top-level comment as a group, raises and posts the video count, and
     * rebuilds the snapshot. The no-more flag compares the adapter's item count with 15.
     */
    private void onCommentSent(Comment data) {
        video.incrementCommentNum();
        EventBus.getDefault().post(new VideoEvent(video));
        commentAdapter.addGroup(data);
        refreshComments();
        setLoadFinished(commentAdapter.getItemCount() < 15);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to run here, before the dialog is created, for the full-screen, no-title
        // theme to apply.
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCommentBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // Only load-more is used, since pull-to-refresh is turned off. Loading is also allowed
        // when the list does not fill the view, so a short first page can still be followed by
        // more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        footer = new NoMoreDataFooter(context);
        binding.refreshLayout.setRefreshFooter(footer);
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadComments();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(context);
        binding.recyclerView.setAdapter(commentAdapter);
        // Reports the list as at its top when it has no groups or when the first item is fully
        // visible. onClose dismisses the fragment.
        binding.container.setOnMoveListener(new TouchMoveLayout.OnMoveListener() {
            @Override
            public boolean isAtTop() {
                return commentAdapter.getGroupCount() == 0 ||
                        layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            }

            @Override
            public void onClose() {
                dismissAllowingStateLoss();
            }
        });
        binding.input.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        // The avatar is loaded from AppSettings.getUserAvatar; CommentInputDialog uses the same
        // value as the avatar URL of new comments.
        binding.avatar.setImageURI(AppSettings.getUserAvatar());

        // The window fills the width, sits at the bottom with the slide animation, and keeps its
        // size when the keyboard opens.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setWindowAnimations(R.style.BottomInAndOutStyle);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.BottomInAndOutStyle;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // For example, a 2400 px tall screen with no height argument gives 1800 px, while a height
        // argument of 1200 is used as is.
        int screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        int argHeight = getArguments() != null ? getArguments().getInt("height") : 0;
        // Without a given height the dialog takes three quarters of the screen
        params.height = argHeight <= 0 ? (int) (screenHeight * 0.75) : argHeight;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);

        // video has to be read before loadComments below, which uses its comment count and id.
        video = (Video) getArguments().getSerializable("video");
        boolean finished = false;
        // A non-empty snapshot is replayed into the new adapter instead of sending a request. Its
        // size decides the no-more flag the same way a loaded page does, so for example 20 items
        // leaves loading on.
        if (comments.isEmpty()) {
            loadComments();
        } else {
            commentAdapter.addGroups(comments);
            if (comments.size() < 15) {
                finished = true;
            }
            setLoadFinished(finished);
        }
    }

    /**
     * Puts a comment at index 0 of the snapshot; both branches have the same effect. onViewCreated
     * replays the snapshot only if it is non-empty when the view is created.
     */
    public void addComment(Comment comment) {
        if (comments.isEmpty()) {
            comments.add(comment);
        } else {
            comments.add(0, comment);
        }
    }
}
