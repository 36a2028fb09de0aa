/*
 * Loads the user's works from the backend and shows them in a grid with each work's review status.
 * loadWorks runs when the view is created and again on each pull. Each successful reply replaces
 * the works list, and WorkAdapter is then told to redraw from it. There is no load more, so one
 * reply holds the whole list.
 */
package com.milavia.mango.video.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.databinding.FragmentWorkBinding;
import com.milavia.mango.video.databinding.ItemPublishVideoBinding;
import com.milavia.mango.video.entity.WorkDetail;
import com.milavia.mango.video.entity.WorkDetailPage;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品: the user's published videos with their review status (reviewing / published / rejected
 * with the reason), three a row; pull to reload.
 */
public class WorkFragment extends BaseFragment {

    private FragmentWorkBinding binding;
    /**
     * The callback fills this list and WorkAdapter reads it. It lasts for the fragment's life and
     * is cleared on every successful reply.
     */
    private final List<WorkDetail> works = new ArrayList<>();

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWorkBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.setAdapter(new WorkAdapter());
        // Load more is off because getMyWorks takes no page index, so each refresh reloads
        // everything.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> loadWorks());
        loadWorks();
    }

    @Override
    public String getPageName() {
        return "my_work";
    }

    private void loadWorks() {
        ApiClient.enqueue(ApiClient.getApi().getMyWorks(), new ResultCallback<WorkDetailPage>() {
            @Override
            public void onSuccess(@Nullable WorkDetailPage data) {
                // The reply may arrive after the view is gone, so the binding is not touched then.
                if (!isAlive()) {
                    return;
                }
                binding.refreshLayout.finishRefresh();
                // The old list is cleared first, so a reply with null data or a null materialList
                // shows an empty grid rather than old works.
                works.clear();
                if (data != null && data.materialList != null) {
                    works.addAll(data.materialList);
                }
                // The adapter reads works directly, so this notify redraws the grid with the new
                // contents.
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(@Nullable Throwable e, boolean networkError) {
                if (isAlive()) {
                    // finishRefresh(false) marks the refresh as failed and keeps the works already
                    // shown.
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    private class WorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPublishVideoBinding item = ItemPublishVideoBinding.inflate(LayoutInflater.from(getActivity()), parent, false);
            // The item binding is stored as the root's tag, so onBindViewHolder gets it back from
            // a plain ViewHolder without a subclass holding fields.
            item.getRoot().setTag(item);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemPublishVideoBinding item = (ItemPublishVideoBinding) holder.itemView.getTag();
            WorkDetail work = works.get(position);
            ImageLoader.loadImage(item.cover, work.coverUrl, 0, 0);
            // Status 0 shows the reviewing badge and 2 the reject badge. Any other value shows
            // none, since 0 as a resource clears the left drawable. For example, status 1 shows no
            // badge and the published text.
            item.status.setCompoundDrawablesWithIntrinsicBounds(work.status == 0 ? R.drawable.shape_status_reviewing
                    : work.status == 2 ? R.drawable.shape_status_reject : 0, 0, 0, 0);
            item.status.setText(work.status == 0 ? R.string.comment_status_review
                    : work.status == 2 ? R.string.comment_status_reject : R.string.comment_status_published);
            // The reason line is visible only for status 2, though its text is set for every
            // status.
            item.reason.setVisibility(work.status == 2 ? View.VISIBLE : View.GONE);
            item.reason.setText(getString(R.string.reason_format, work.reason));
        }

        @Override
        public int getItemCount() {
            return works.size();
        }
    }
}
