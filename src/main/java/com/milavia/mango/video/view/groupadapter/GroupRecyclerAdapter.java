/*
 * Flattens groups into RecyclerView rows: each group takes one header row followed by
 * getChildCount(group) child rows. locate walks the groups from the start to turn a row position
 * into a group index and a child index. getItemCount, getItemViewType and onBindViewHolder all
 * rebuild this mapping from the current counts each time. Every change calls notifyDataSetChanged,
 * so all rows are rebound.
 */
package com.milavia.mango.video.view.groupadapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表：每组一行组头，后面跟着它的子项。G 是组的数据，GVH / CVH 是组头和子项的 ViewHolder。
 * 子项数由 getChildCount(G) 给出，列表位置按组头、子项的顺序依次排开。
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    protected Context context;
    private final List<G> groups = new ArrayList<>();

    public GroupRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Called on every position lookup, so the count must not change without a following update()
     * call.
     */
    protected abstract int getChildCount(G group);

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public List<G> getGroups() {
        // Returns the live list, not a copy; a caller that edits it directly must call update()
        // afterwards.
        return groups;
    }

    public void addGroups(List<G> list) {
        groups.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 新的一组放在最前面（最新的在上）。
     */
    public void addGroup(G group) {
        groups.add(0, group);
        notifyDataSetChanged();
    }

    public void removeGroup(int groupPosition) {
        groups.remove(groupPosition);
        notifyDataSetChanged();
    }

    /**
     * 子项有增减时整体刷新。
     */
    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    /**
     * {groupPosition, childPosition} of a list position; childPosition is -1 for a group row.
     */
    private int[] locate(int position) {
        for (int i = 0; i < groups.size(); i++) {
            int size = 1 + getChildCount(groups.get(i));
            if (position < size) {
                // Subtracting 1 makes the header -1 and the first child 0. Example: groups with 2
                // and 0 children have sizes 3 and 1. For position 3, the first group is skipped (3
                // - 3 = 0), so the result is {1, -1}, the second group's header.
                return new int[]{i, position - 1};
            }
            position -= size;
        }
        // Reached when position is at or past getItemCount().
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        if (location[1] < 0) {
            onBindGroupViewHolder((GVH) holder, location[0]);
        } else {
            onBindChildViewHolder((CVH) holder, location[0], location[1]);
        }
    }
}
